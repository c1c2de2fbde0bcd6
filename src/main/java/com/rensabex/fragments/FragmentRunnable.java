/*
 * Runs one of three BaseFragment static callbacks as a Runnable, each given the stored fragment.
 * type 0 calls onLeaveSnackBarTimeout, 1 calls onPostedTask, and any other value calls
 * onDelayedTask.
 */
package com.rensabex.fragments;

public final class FragmentRunnable implements Runnable {
	// Selects which BaseFragment callback runs.
	public final int type;
	public final BaseFragment fragment;

	public FragmentRunnable(BaseFragment receiver, int i) {
		type = i;
		fragment = receiver;
	}

	@Override
	public final void run() {
		switch (type) {
			case 0:
				BaseFragment.onLeaveSnackBarTimeout(fragment);
				return;
			case 1:
				BaseFragment.onPostedTask(fragment);
				return;
			default:
				BaseFragment.onDelayedTask(fragment);
				return;
		}
	}
}
