/*
 * Writes SDK log lines through LoganLogger, each prefixed with the calling class, method and
 * source line and tagged with the host and port NettyTcpClient currently holds. The public methods
 * build that prefix with generateTag and pass it, joined to the message, to logNettyHostEvent;
 * ePush then also asks LoganLogger to publish today's log. writeLog appends plain text to a file
 * in the app's external log directory.
 */
package com.garmevo.imsdk.netty.core.util;

import com.garmevo.imsdk.netty.core.client.NettyTcpClient;

import java.io.File;
import java.io.FileWriter;
import java.io.IOException;
import java.io.Writer;

import unnamed.LoganLogger;
import unnamed.MessageRepository;

public class Logger {

  private static final String TAG = "『IM-NETTY』";

  public static void d(String msg) {
    String tag = generateTag();
  }

  public static void i(String msg) {
    String tag = generateTag();
    LoganLogger.getInstance()
        .logNettyHostEvent(TAG, NettyTcpClient.getInstance().getCurrentHost(),
            NettyTcpClient.getInstance().getCurrentPort(), tag + msg);
  }

  public static void ePush(String msg) {
    String tag = generateTag();
    LoganLogger.getInstance()
        .logNettyHostEvent(TAG, NettyTcpClient.getInstance().getCurrentHost(),
            NettyTcpClient.getInstance().getCurrentPort(), tag + msg);
    LoganLogger.getInstance().publishTodayLog(null);
  }


  private Logger() {

  }

  /**
   * Appends content and a CRLF to fileName in the external files "log" directory, creating that
   * directory first; an IOException is printed, not thrown.
   */
  private static void writeLog(String fileName, String content) {
    String filePath = MessageRepository.getInstance().getContext().getExternalFilesDir("log").getPath();
    FileWriter writer;
    try {
      File file = new File(filePath);
      if (!file.exists()) {
        file.mkdirs();
      }
      writer = new FileWriter(filePath + "/" + fileName, true);
      writer.write(content + "\r\n");
      writer.flush();
      writer.close();
    } catch (IOException e) {
      e.printStackTrace();
    }
  }

  public static void e(String msg) {
    String tag = generateTag();
    LoganLogger.getInstance()
        .logNettyHostEvent(TAG, NettyTcpClient.getInstance().getCurrentHost(),
            NettyTcpClient.getInstance().getCurrentPort(), tag + msg);
  }

  private static String generateTag() {
    String tag = "%s.%s(Line:%d):  ";
    StackTraceElement caller = new Throwable().getStackTrace()[2];
    String callerClazzName = caller.getClassName();
    callerClazzName = callerClazzName.substring(callerClazzName.lastIndexOf(".") + 1);
    tag = String.format(tag, callerClazzName, caller.getMethodName(), caller.getLineNumber());
    return tag;
  }
}
