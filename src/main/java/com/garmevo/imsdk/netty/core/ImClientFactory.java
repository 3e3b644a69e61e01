/*
 * Returns the shared NettyTcpClient singleton typed as ImClient, so callers depend only on that
 * type.
 */
package com.garmevo.imsdk.netty.core;

import com.garmevo.imsdk.netty.core.client.ImClient;
import com.garmevo.imsdk.netty.core.client.NettyTcpClient;

public class ImClientFactory {

    public static ImClient getImClient(){
        return NettyTcpClient.getInstance();
    }
}
