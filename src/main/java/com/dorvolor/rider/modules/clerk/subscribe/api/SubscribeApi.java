package com.dorvolor.rider.modules.clerk.subscribe.api;

/**
 * <p>
 * 描述： 预约服务的相关接口
 */
public interface SubscribeApi {
}
