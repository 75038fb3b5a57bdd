/* Stand-in for OSSAsyncTask (Aliyun OSS SDK): the app only declares a field of this type. */
package com.alibaba.sdk.android.oss.internal;

/**
 * There are no members here; the SDK's task has cancel and getResult.
 */
public class OSSAsyncTask<T> {
}
