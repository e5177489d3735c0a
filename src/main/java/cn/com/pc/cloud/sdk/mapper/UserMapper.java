package cn.com.pc.cloud.sdk.mapper;

/**
 * 用户信息查询
 */
public interface UserMapper {

}
