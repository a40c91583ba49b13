/*
 * Declares no fields, so JSON mapped onto it keeps no values.
 */
package com.telnelia.lwgk.entity.personal;

public class UserPhoneCodeResp {
}
