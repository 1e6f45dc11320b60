// Stands in for ExoPlayer's RTMP extension (extension-rtmp, not served): there is no RTMP client
// here, so every RTMP data source fails to open and the player's error path (ExoManager's
// RTMP-to-HLS fallback) takes over.
package com.google.android.exoplayer2.ext.rtmp;

import android.net.Uri;

import androidx.annotation.Nullable;

import com.google.android.exoplayer2.upstream.DataSource;
import com.google.android.exoplayer2.upstream.DataSpec;
import com.google.android.exoplayer2.upstream.TransferListener;

import java.io.IOException;

public final class RtmpDataSourceFactory implements DataSource.Factory {

    public RtmpDataSourceFactory(@Nullable TransferListener listener) {
    }

    @Override
    public DataSource createDataSource() {
        return new DataSource() {
            @Override
            public void addTransferListener(TransferListener transferListener) {
            }

            @Override
            public long open(DataSpec dataSpec) throws IOException {
                // Every open fails, unlike the real extension, which connects to the server over
                // RTMP.
                throw new IOException("RTMP is not supported: " + dataSpec.uri);
            }

            @Override
            public int read(byte[] buffer, int offset, int length) throws IOException {
                throw new IOException("RTMP data source is not open");
            }

            @Nullable
            @Override
            public Uri getUri() {
                return null;
            }

            @Override
            public void close() {
            }
        };
    }
}
