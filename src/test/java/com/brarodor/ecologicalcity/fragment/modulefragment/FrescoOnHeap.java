/*
 * Reinitialises Fresco through a PoolFactory whose only override is the byte-buffer factory, so
 * every pooled byte buffer it hands out is backed by a Java array. Factory makes buffers from a
 * requested size, by cloning a given array, or by copying an InputStream through Stream. Stream
 * collects bytes in a ByteArrayOutputStream and snapshots them into a Buffer on toByteBuffer. use
 * takes the Context that Fresco.initialize needs and replaces the pipeline config with this one.
 */
package com.brarodor.ecologicalcity.fragment.modulefragment;

import android.content.Context;

import com.facebook.drawee.backends.pipeline.Fresco;
import com.facebook.imagepipeline.core.ImagePipelineConfig;
import com.facebook.imagepipeline.memory.PoolConfig;
import com.facebook.imagepipeline.memory.PoolFactory;
import com.facebook.imagepipeline.memory.PooledByteBuffer;
import com.facebook.imagepipeline.memory.PooledByteBufferFactory;
import com.facebook.imagepipeline.memory.PooledByteBufferOutputStream;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;

/**
 * Test helper for a host limit, not app code: Fresco 0.12 keeps downloaded images in native memory
 * (libimagepipeline.so), which the JVM under Robolectric cannot load, so the loading thread dies inside a
 * Future and no network image ever reaches its subscriber (the map markers' images, on which the push
 * handling waits). This starts Fresco again with the same pipeline but its byte buffers on the Java heap.
 */
final class FrescoOnHeap {

    private FrescoOnHeap() {
    }

    static void use(Context context) {
        // An empty PoolConfig builder keeps the default pool settings; the anonymous subclass
        // changes only getPooledByteBufferFactory.
        PoolFactory pools = new PoolFactory(PoolConfig.newBuilder().build()) {
            @Override
            public PooledByteBufferFactory getPooledByteBufferFactory() {
                return new Factory();
            }
        };
        Fresco.initialize(context, ImagePipelineConfig.newBuilder(context).setPoolFactory(pools).build());
    }

    private static final class Factory implements PooledByteBufferFactory {
        @Override
        public PooledByteBuffer newByteBuffer(int size) {
            // The new array is zero-filled and exactly size bytes long, so size() reports the
            // requested size.
            return new Buffer(new byte[size]);
        }

        @Override
        public PooledByteBuffer newByteBuffer(InputStream in) throws IOException {
            // Streams without a given capacity are copied in 16 KiB chunks.
            return newByteBuffer(in, 16 * 1024);
        }

        @Override
        public PooledByteBuffer newByteBuffer(byte[] bytes) {
            // The caller's array is cloned, so later writes to it do not reach the buffer.
            return new Buffer(bytes.clone());
        }

        @Override
        public PooledByteBuffer newByteBuffer(InputStream in, int capacity) throws IOException {
            Stream out = new Stream();
            byte[] chunk = new byte[capacity];
            // Copies chunk by chunk until read returns no more bytes; capacity only sets the chunk
            // size, since the output grows as needed.
            for (int n; (n = in.read(chunk)) > 0; ) {
                out.write(chunk, 0, n);
            }
            return out.toByteBuffer();
        }

        @Override
        public PooledByteBufferOutputStream newOutputStream() {
            return new Stream();
        }

        @Override
        public PooledByteBufferOutputStream newOutputStream(int capacity) {
            return new Stream();
        }
    }

    private static final class Stream extends PooledByteBufferOutputStream {
        /**
         * Grows as bytes are written; toByteBuffer copies its current contents, so buffers already
         * made are not changed by later writes.
         */
        private final ByteArrayOutputStream bytes = new ByteArrayOutputStream();

        @Override
        public void write(int b) {
            bytes.write(b);
        }

        @Override
        public void write(byte[] b, int off, int len) {
            bytes.write(b, off, len);
        }

        @Override
        public PooledByteBuffer toByteBuffer() {
            return new Buffer(bytes.toByteArray());
        }

        @Override
        public int size() {
            return bytes.size();
        }
    }

    /**
     * Wraps the array without copying; each caller in this file passes a freshly made array.
     */
    private static final class Buffer implements PooledByteBuffer {
        private final byte[] bytes;
        private boolean closed;

        Buffer(byte[] bytes) {
            this.bytes = bytes;
        }

        @Override
        public int size() {
            return bytes.length;
        }

        @Override
        public byte read(int offset) {
            // An offset outside the array throws ArrayIndexOutOfBoundsException from the array
            // access.
            return bytes[offset];
        }

        @Override
        public void read(int offset, byte[] buffer, int bufferOffset, int length) {
            System.arraycopy(bytes, offset, buffer, bufferOffset, length);
        }

        @Override
        public long getNativePtr() {
            // Heap memory has no native address, so any path that asks for one fails here.
            throw new UnsupportedOperationException("heap buffer");
        }

        @Override
        public void close() {
            // Closing only sets the flag that isClosed reports; the array is left to the garbage
            // collector.
            closed = true;
        }

        @Override
        public boolean isClosed() {
            return closed;
        }
    }
}
