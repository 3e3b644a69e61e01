package com.garmevo.base.oss.core.internal;

import androidx.annotation.StringDef;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

/**
 * The object storage kinds of the boot config's oss_config_type: 0 none (the app's own file
 * server), 1 Aliyun OSS, 2 MinIO S3, 3 Tencent COS, 4 Huawei OBS.
 */
@StringDef({"0", "1", "2", "3", "4"})
@Retention(RetentionPolicy.SOURCE)
public @interface OssType {
}
