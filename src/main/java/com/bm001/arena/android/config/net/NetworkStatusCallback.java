/*
 * Base class for network-change listeners. Subclasses implement networkChange, and each instance
 * carries an enabled flag (true by default) and a single-use flag (false unless set) that holders
 * of the callback can read or change.
 */
package com.bm001.arena.android.config.net;

/**
 * 网络状态更改回调
 */
public abstract class NetworkStatusCallback {
  private boolean mEnable = true;
  private boolean mSingleUse;

  public NetworkStatusCallback() {
  }

  public NetworkStatusCallback(boolean singleUse) {
    mSingleUse = singleUse;
  }

  public boolean isEnable() {
    return mEnable;
  }

  public void setEnable(boolean enable) {
    mEnable = enable;
  }

  public boolean isSingleUse() {
    return mSingleUse;
  }

  public void setSingleUse(boolean singleUse) {
    mSingleUse = singleUse;
  }

  public abstract void networkChange(boolean hasNetwork, NetType netType);
}
