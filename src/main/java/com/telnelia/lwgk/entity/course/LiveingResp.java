/*
 * Empty class with no fields or methods; any JSON mapped onto it yields no data.
 */
package com.telnelia.lwgk.entity.course;

public class LiveingResp {
}
