// Stand-in for the BeeCloud pay SDK's BCResult (cn.beecloud.async), which no registry serves
// here: the result handed to a BCCallback.
package cn.beecloud.async;

public interface BCResult {
}
