/*
 * Exposes how a request's parameters are sent, expressed as a ParamType.
 */
package com.garmevo.imsdk.netty.request.param;

public interface RequestType {


    /**
     * 参数类型
     */
    ParamType getParamType();

}
