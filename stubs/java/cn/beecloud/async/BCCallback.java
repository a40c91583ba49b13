// Stand-in for the BeeCloud pay SDK's BCCallback (cn.beecloud.async), which no registry serves
// here: called when a payment request is done.
package cn.beecloud.async;

public interface BCCallback {
    void done(BCResult result);
}
