package com.rensabex.activity;

/**
 * Runs one of the posted SplashActivity steps, chosen by {@code action}.
 */
public final class SplashRunnable implements Runnable {

  public final int action;

  public final SplashActivity activity;

  /**
   * Holds the splash activity strongly until the posted runnable runs.
   */
  public SplashRunnable(SplashActivity activity, int action) {
    this.action = action;
    this.activity = activity;
  }

  @Override
  public final void run() {
    // Code 0 moves to the next screen; every other value runs the after-config-fetch step.
    switch(this.action) {
      case 0:
        SplashActivity.invokeMoveToNextScreen(this.activity);
        return;
      default:
        SplashActivity.invokeAfterFetchConfig(this.activity);
    }
  }
}
