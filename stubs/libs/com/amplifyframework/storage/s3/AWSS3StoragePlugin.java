package com.amplifyframework.storage.s3;

import android.content.Context;

import androidx.annotation.NonNull;

import com.amazonaws.AmazonClientException;
import com.amazonaws.mobile.client.AWSMobileClient;
import com.amazonaws.regions.Region;
import com.amazonaws.services.s3.AmazonS3Client;
import com.amplifyframework.core.Consumer;
import com.amplifyframework.storage.StorageException;
import com.amplifyframework.storage.StoragePlugin;
import com.amplifyframework.storage.operation.StorageDownloadFileOperation;
import com.amplifyframework.storage.operation.StorageGetUrlOperation;
import com.amplifyframework.storage.operation.StorageListOperation;
import com.amplifyframework.storage.operation.StorageRemoveOperation;
import com.amplifyframework.storage.operation.StorageUploadFileOperation;
import com.amplifyframework.storage.operation.StorageUploadInputStreamOperation;
import com.amplifyframework.storage.options.StorageDownloadFileOptions;
import com.amplifyframework.storage.options.StorageGetUrlOptions;
import com.amplifyframework.storage.options.StorageListOptions;
import com.amplifyframework.storage.options.StorageRemoveOptions;
import com.amplifyframework.storage.options.StorageUploadFileOptions;
import com.amplifyframework.storage.options.StorageUploadInputStreamOptions;
import com.amplifyframework.storage.result.StorageDownloadFileResult;
import com.amplifyframework.storage.result.StorageGetUrlResult;
import com.amplifyframework.storage.result.StorageListResult;
import com.amplifyframework.storage.result.StorageRemoveResult;
import com.amplifyframework.storage.result.StorageTransferProgress;
import com.amplifyframework.storage.result.StorageUploadFileResult;
import com.amplifyframework.storage.result.StorageUploadInputStreamResult;
import com.amplifyframework.storage.s3.configuration.AWSS3StoragePluginConfiguration;

import org.json.JSONObject;

import java.io.File;
import java.io.InputStream;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * Stand-in for Amplify's S3 storage plugin (com.amplifyframework:aws-storage-s3 is not served at
 * the 1.x version the app is written for). An upload hands the file, on a background thread, to
 * the AWS SDK's S3 client with the credentials of the app's signed-in Cognito identity: it goes
 * into the bucket of the plugin's "bucket" setting in amplifyconfiguration, in the region of its
 * "region" setting, under <prefix><key>, the prefix from the configured prefix resolver. Only file
 * uploads are served; the other operations report that they are not.
 */
public final class AWSS3StoragePlugin extends StoragePlugin<Void> {
    private final AWSS3StoragePluginConfiguration configuration;
    private final ExecutorService executor = Executors.newSingleThreadExecutor();
    private String bucket;
    private Region region;

    public AWSS3StoragePlugin(AWSS3StoragePluginConfiguration configuration) {
        this.configuration = configuration;
    }

    @NonNull
    @Override
    public String getPluginKey() {
        return "awsS3StoragePlugin";
    }

    @Override
    public void configure(JSONObject pluginConfiguration, @NonNull Context context) throws StorageException {
        bucket = pluginConfiguration.optString("bucket");
        region = Region.getRegion(pluginConfiguration.optString("region"));
        if (bucket.isEmpty() || region == null) {
            throw new StorageException("Missing bucket or region in the storage plugin configuration",
                    "Give awsS3StoragePlugin a \"bucket\" and a \"region\" in amplifyconfiguration.");
        }
    }

    @Override
    public Void getEscapeHatch() {
        return null;
    }

    @NonNull
    @Override
    public String getVersion() {
        return "stand-in";
    }

    @NonNull
    @Override
    public StorageUploadFileOperation<?> uploadFile(@NonNull String key, @NonNull File local,
            @NonNull StorageUploadFileOptions options, @NonNull Consumer<StorageUploadFileResult> onSuccess,
            @NonNull Consumer<StorageException> onError) {
        StorageUploadFileOperation<String> operation = new StorageUploadFileOperation<String>(key) {
            @Override
            public void start() {
                executor.execute(() -> configuration.getAwsS3PluginPrefixResolver().resolvePrefix(
                        options.getAccessLevel(), AWSMobileClient.getInstance().getIdentityId(), prefix -> {
                            try {
                                new AmazonS3Client(AWSMobileClient.getInstance(), region).putObject(bucket, prefix + key, local);
                                onSuccess.accept(StorageUploadFileResult.fromKey(key));
                            } catch (AmazonClientException e) {
                                onError.accept(new StorageException("Failed to upload " + key, e, "Check the bucket " + bucket + " in " + region));
                            }
                        }, onError));
            }

            @Override
            public void pause() {}

            @Override
            public void resume() {}

            @Override
            public void cancel() {}
        };
        operation.start();
        return operation;
    }

    @NonNull
    @Override
    public StorageUploadFileOperation<?> uploadFile(@NonNull String key, @NonNull File local,
            @NonNull Consumer<StorageUploadFileResult> onSuccess, @NonNull Consumer<StorageException> onError) {
        return uploadFile(key, local, StorageUploadFileOptions.defaultInstance(), onSuccess, onError);
    }

    @NonNull
    @Override
    public StorageUploadFileOperation<?> uploadFile(@NonNull String key, @NonNull File local,
            @NonNull StorageUploadFileOptions options, @NonNull Consumer<StorageTransferProgress> onProgress,
            @NonNull Consumer<StorageUploadFileResult> onSuccess, @NonNull Consumer<StorageException> onError) {
        return uploadFile(key, local, options, onSuccess, onError);
    }

    private static UnsupportedOperationException notServed() {
        return new UnsupportedOperationException("Only file uploads are served by the S3 storage stand-in");
    }

    @NonNull
    @Override
    public StorageGetUrlOperation<?> getUrl(@NonNull String key, @NonNull Consumer<StorageGetUrlResult> onSuccess,
            @NonNull Consumer<StorageException> onError) {
        throw notServed();
    }

    @NonNull
    @Override
    public StorageGetUrlOperation<?> getUrl(@NonNull String key, @NonNull StorageGetUrlOptions options,
            @NonNull Consumer<StorageGetUrlResult> onSuccess, @NonNull Consumer<StorageException> onError) {
        throw notServed();
    }

    @NonNull
    @Override
    public StorageDownloadFileOperation<?> downloadFile(@NonNull String key, @NonNull File local,
            @NonNull Consumer<StorageDownloadFileResult> onSuccess, @NonNull Consumer<StorageException> onError) {
        throw notServed();
    }

    @NonNull
    @Override
    public StorageDownloadFileOperation<?> downloadFile(@NonNull String key, @NonNull File local,
            @NonNull StorageDownloadFileOptions options, @NonNull Consumer<StorageDownloadFileResult> onSuccess,
            @NonNull Consumer<StorageException> onError) {
        throw notServed();
    }

    @NonNull
    @Override
    public StorageDownloadFileOperation<?> downloadFile(@NonNull String key, @NonNull File local,
            @NonNull StorageDownloadFileOptions options, @NonNull Consumer<StorageTransferProgress> onProgress,
            @NonNull Consumer<StorageDownloadFileResult> onSuccess, @NonNull Consumer<StorageException> onError) {
        throw notServed();
    }

    @NonNull
    @Override
    public StorageUploadInputStreamOperation<?> uploadInputStream(@NonNull String key, @NonNull InputStream local,
            @NonNull Consumer<StorageUploadInputStreamResult> onSuccess, @NonNull Consumer<StorageException> onError) {
        throw notServed();
    }

    @Override
    public StorageUploadInputStreamOperation<?> uploadInputStream(@NonNull String key, @NonNull InputStream local,
            @NonNull StorageUploadInputStreamOptions options, @NonNull Consumer<StorageUploadInputStreamResult> onSuccess,
            @NonNull Consumer<StorageException> onError) {
        throw notServed();
    }

    @NonNull
    @Override
    public StorageUploadInputStreamOperation<?> uploadInputStream(@NonNull String key, @NonNull InputStream local,
            @NonNull StorageUploadInputStreamOptions options, @NonNull Consumer<StorageTransferProgress> onProgress,
            @NonNull Consumer<StorageUploadInputStreamResult> onSuccess, @NonNull Consumer<StorageException> onError) {
        throw notServed();
    }

    @NonNull
    @Override
    public StorageRemoveOperation<?> remove(@NonNull String key, @NonNull Consumer<StorageRemoveResult> onSuccess,
            @NonNull Consumer<StorageException> onError) {
        throw notServed();
    }

    @NonNull
    @Override
    public StorageRemoveOperation<?> remove(@NonNull String key, @NonNull StorageRemoveOptions options,
            @NonNull Consumer<StorageRemoveResult> onSuccess, @NonNull Consumer<StorageException> onError) {
        throw notServed();
    }

    @NonNull
    @Override
    public StorageListOperation<?> list(@NonNull String path, @NonNull Consumer<StorageListResult> onSuccess,
            @NonNull Consumer<StorageException> onError) {
        throw notServed();
    }

    @NonNull
    @Override
    public StorageListOperation<?> list(@NonNull String path, @NonNull StorageListOptions options,
            @NonNull Consumer<StorageListResult> onSuccess, @NonNull Consumer<StorageException> onError) {
        throw notServed();
    }
}
