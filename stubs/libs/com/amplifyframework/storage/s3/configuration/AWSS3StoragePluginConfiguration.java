package com.amplifyframework.storage.s3.configuration;

/**
 * Part of the stand-in for Amplify's S3 storage plugin (see AWSS3StoragePlugin): the plugin's
 * settings made in code, here the prefix resolver.
 */
public final class AWSS3StoragePluginConfiguration {
    private final AWSS3PluginPrefixResolver awsS3PluginPrefixResolver;

    private AWSS3StoragePluginConfiguration(Builder builder) {
        this.awsS3PluginPrefixResolver = builder.awsS3PluginPrefixResolver;
    }

    public AWSS3PluginPrefixResolver getAwsS3PluginPrefixResolver() {
        return awsS3PluginPrefixResolver;
    }

    public static final class Builder {
        private AWSS3PluginPrefixResolver awsS3PluginPrefixResolver;

        public void setAwsS3PluginPrefixResolver(AWSS3PluginPrefixResolver awsS3PluginPrefixResolver) {
            this.awsS3PluginPrefixResolver = awsS3PluginPrefixResolver;
        }

        public AWSS3StoragePluginConfiguration build() {
            return new AWSS3StoragePluginConfiguration(this);
        }
    }
}
