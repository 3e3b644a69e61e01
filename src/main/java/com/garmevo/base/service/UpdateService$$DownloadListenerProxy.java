/*
 * Receives Aria's download callbacks for normal tasks and passes each one to the UpdateService set
 * through setListener. Callbacks arriving before setListener would hit a null field.
 */
package com.garmevo.base.service;

import com.arialyy.aria.core.scheduler.AptNormalTaskListener;
import com.arialyy.aria.core.task.DownloadTask;

public final class UpdateService$$DownloadListenerProxy extends AptNormalTaskListener<DownloadTask> {
  private UpdateService obj;

  public void setListener(Object obj) {
    // Any object that is not an UpdateService makes this cast throw ClassCastException.
    this.obj = (UpdateService) obj;
  }

  public void onTaskComplete(DownloadTask task) {
    obj.onTaskComplete(task);
  }

  public void onPre(DownloadTask task) {
    obj.onPre(task);
  }

  public void onTaskRunning(DownloadTask task) {
    obj.onTaskRunning(task);
  }

  public void onTaskFail(DownloadTask task, Exception e) {
    // The exception is not passed on; only the task reaches UpdateService.
    obj.onTaskFail(task);
  }
}
