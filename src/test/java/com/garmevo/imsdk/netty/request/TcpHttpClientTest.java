/*
 * Checks that a ResponseFuture given its response before get is called hands back that very
 * object, under Robolectric with no network available.
 */
package com.garmevo.imsdk.netty.request;

import static org.junit.Assert.assertSame;

import android.app.Application;

import com.blankj.utilcode.util.Utils;
import com.garmevo.imsdk.proto.message.ResponseMessage;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.util.concurrent.TimeUnit;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class TcpHttpClientTest {

    /** the device has no network here: an answer that already came is still handed over */
    @Test
    public void anAnswerThatArrivedIsReturnedWithoutNetwork() throws Exception {
        // The utility library needs an application context before SDK code that uses it runs.
        Utils.init(RuntimeEnvironment.getApplication());
        TcpHttpClient.ResponseFuture future = new TcpHttpClient.ResponseFuture();
        ResponseMessage response = ResponseMessage.newBuilder().setRequestId("r1").setStatus(200).build();
        future.setResponse(response);

        // assertSame rather than equality: the stored instance itself must come back within the
        // one-second limit.
        assertSame(response, future.get(1, TimeUnit.SECONDS));
    }
}
