package com.amplifyframework.storage.s3.configuration;

import com.amplifyframework.core.Consumer;
import com.amplifyframework.storage.StorageAccessLevel;
import com.amplifyframework.storage.StorageException;

/**
 * Part of the stand-in for Amplify's S3 storage plugin (see AWSS3StoragePlugin): gives the prefix
 * put before each key for the access level and identity.
 */
public interface AWSS3PluginPrefixResolver {
    void resolvePrefix(StorageAccessLevel accessLevel, String targetIdentity,
                       Consumer<String> onSuccess, Consumer<StorageException> onError);
}
