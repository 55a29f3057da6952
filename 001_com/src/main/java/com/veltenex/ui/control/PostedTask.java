package com.veltenex.ui.control;

/** On the main thread: shows the avatar that has just been downloaded, if the control still wants it. */
final class PostedTask implements Runnable {
	final LoopPostTask task;

	PostedTask(LoopPostTask task) {
		this.task = task;
	}

	@Override
	public final void run() {
		task.outer.control.refreshAvatar(task.outer.userId);
	}
}
