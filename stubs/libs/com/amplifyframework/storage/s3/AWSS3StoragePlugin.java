package com.amplifyframework.storage.s3;

import android.content.Context;

import androidx.annotation.NonNull;

import com.amazonaws.mobile.client.AWSMobileClient;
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
import java.io.IOException;
import java.io.InputStream;
import java.nio.file.Files;
import java.nio.file.StandardCopyOption;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * Stand-in for Amplify's S3 storage plugin (com.amplifyframework:aws-storage-s3 is not served at
 * the 1.x version the app is written for, and S3 can't be had here). An upload copies the file, on
 * a background thread, into a folder on this machine as <folder>/<bucket>/<prefix><key>, the
 * prefix from the configured prefix resolver and the bucket from the plugin's "bucket" setting in
 * amplifyconfiguration. The folder is the system property omp.s3.dir, else "s3" in the app's files
 * folder. Only file uploads are served; the other operations report that they are not.
 */
public final class AWSS3StoragePlugin extends StoragePlugin<Void> {
    private final AWSS3StoragePluginConfiguration configuration;
    private final ExecutorService executor = Executors.newSingleThreadExecutor();
    private File bucketDir;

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
        String bucket = pluginConfiguration.optString("bucket");
        if (bucket.isEmpty()) {
            throw new StorageException("Missing bucket in the storage plugin configuration",
                    "Give awsS3StoragePlugin a \"bucket\" in amplifyconfiguration.");
        }
        String root = System.getProperty("omp.s3.dir");
        bucketDir = new File(root != null ? new File(root) : new File(context.getFilesDir(), "s3"), bucket);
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
                            File target = new File(bucketDir, prefix + key);
                            try {
                                target.getParentFile().mkdirs();
                                Files.copy(local.toPath(), target.toPath(), StandardCopyOption.REPLACE_EXISTING);
                                onSuccess.accept(StorageUploadFileResult.fromKey(key));
                            } catch (IOException e) {
                                onError.accept(new StorageException("Failed to upload " + key, e, "Check the stand-in's folder " + bucketDir));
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
