/*
 * Receives Aria's download callbacks for normal tasks and hands each one to the
 * InAppUpdateStrategy passed to setListener. setListener must run before any callback, or the
 * forwarding calls hit a null field.
 */
package com.garmevo.base.service;

import com.arialyy.aria.core.scheduler.AptNormalTaskListener;
import com.arialyy.aria.core.task.DownloadTask;

public final class InAppUpdateStrategy$$DownloadListenerProxy extends AptNormalTaskListener<DownloadTask> {
  private InAppUpdateStrategy obj;

  public void setListener(Object obj) {
    // The cast throws ClassCastException if the object is not an InAppUpdateStrategy.
    this.obj = (InAppUpdateStrategy) obj;
  }

  public void onPre(DownloadTask task) {
    obj.onPre(task);
  }

  public void onTaskComplete(DownloadTask task) {
    obj.onTaskComplete(task);
  }

  public void onTaskRunning(DownloadTask task) {
    obj.onTaskRunning(task);
  }

  public void onTaskFail(DownloadTask task, Exception e) {
    // Only the task is passed on; the exception object is not forwarded.
    obj.onTaskFail(task);
  }
}
