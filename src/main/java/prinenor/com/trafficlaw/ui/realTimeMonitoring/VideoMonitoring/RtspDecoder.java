/*
 * Turns H.264 chunks into frames on a Surface through one MediaCodec that each instance creates
 * and owns. initial reads the picture size from an SPS with a bit reader over the unescaped
 * payload, then configures and starts the codec; setVideoData queues each chunk and renders every
 * ready output buffer. The public methods lock on the instance, so the codec is never released in
 * the middle of a frame. After release or an error, chunks are dropped until initial runs again.
 */
package prinenor.com.trafficlaw.ui.realTimeMonitoring.VideoMonitoring;

import android.media.MediaCodec;
import android.media.MediaFormat;
import android.util.Log;
import android.view.Surface;

import java.io.IOException;
import java.nio.ByteBuffer;

/**
 * Describe : H.264 视频解码
 * 用 MediaCodec(video/avc) 把 WebSocket 收到的 Annex-B 帧(00 00 00 01 起始码 + NAL)解码到给定的 Surface 上。
 * 先用第一帧 SPS 调 initial 建解码器(宽高从 SPS 中读出)，之后每一帧交给 setVideoData，不再播放时调 release。
 * initial 与 setVideoData 可在 WebSocket 的线程里调用。
 */
public class RtspDecoder {
    private static final String TAG = "RtspDecoder";
    private static final String MIME_TYPE = MediaFormat.MIMETYPE_VIDEO_AVC;
    /**
     * 从 SPS 读不出宽高时用的默认值；解码器遇到码流中的 SPS 会按实际大小输出
     */
    private static final int DEFAULT_WIDTH = 1280;
    private static final int DEFAULT_HEIGHT = 720;
    /**
     * 等待输入缓冲区的时间(微秒)；等不到就丢掉这一帧，不阻塞收数据的线程
     */
    private static final long INPUT_TIMEOUT_US = 10000;

    private final Surface mSurface;
    /**
     * 画面顺时针旋转的角度(0/90/180/270)
     */
    private final int mRotation;
    /**
     * Null before initial succeeds, and null again after release or a decode error.
     */
    private MediaCodec mCodec;
    private final MediaCodec.BufferInfo mBufferInfo = new MediaCodec.BufferInfo();
    /**
     * -1 until the first chunk is queued; presentation times count from that chunk.
     */
    private long mStartTimeUs = -1;
    private int mWidth = DEFAULT_WIDTH;
    private int mHeight = DEFAULT_HEIGHT;

    /**
     * @param surface  解码输出的 Surface
     * @param rotation 画面旋转角度，0 为不旋转
     */
    public RtspDecoder(Surface surface, int rotation) {
        this.mSurface = surface;
        this.mRotation = rotation;
    }

    /**
     * 用 SPS 帧(含起始码)建解码器并启动，已建好时不再重建
     *
     * @param sps 以 00 00 00 01 67 开头的 SPS 帧，可以只含开头一段
     * @throws IOException 设备没有 H.264 解码器
     */
    public synchronized void initial(byte[] sps) throws IOException {
        // A later call, even with another SPS, keeps the running codec and its size.
        if (mCodec != null) {
            return;
        }
        int[] size = parseSpsSize(sps);
        if (size != null) {
            mWidth = size[0];
            mHeight = size[1];
        }
        MediaFormat format = MediaFormat.createVideoFormat(MIME_TYPE, mWidth, mHeight);
        if (mRotation != 0) {
            format.setInteger(MediaFormat.KEY_ROTATION, mRotation);
        }
        MediaCodec codec = MediaCodec.createDecoderByType(MIME_TYPE);
        try {
            codec.configure(format, mSurface, null, 0);
            codec.start();
        } catch (RuntimeException e) {
            // A failed configure or start releases the new codec and rethrows, leaving mCodec null
            // so initial can be retried.
            codec.release();
            throw e;
        }
        mCodec = codec;
        Log.d(TAG, "decoder started " + mWidth + "x" + mHeight);
    }

    /**
     * 送一帧给解码器，并把已解码好的画面渲染到 Surface
     *
     * @param data 一帧或几个 NAL 单元(Annex-B)
     */
    public synchronized void setVideoData(byte[] data) {
        if (mCodec == null || data == null || data.length == 0) {
            return;
        }
        try {
            // Waits at most 10 ms; with no free buffer the chunk is dropped rather than held.
            int inputIndex = mCodec.dequeueInputBuffer(INPUT_TIMEOUT_US);
            if (inputIndex >= 0) {
                ByteBuffer inputBuffer = mCodec.getInputBuffer(inputIndex);
                inputBuffer.clear();
                // A chunk longer than the buffer is cut: 300000 bytes into a 262144-byte buffer
                // queues only the first 262144.
                int length = Math.min(data.length, inputBuffer.capacity());
                inputBuffer.put(data, 0, length);
                mCodec.queueInputBuffer(inputIndex, 0, length, presentationTimeUs(), 0);
            } else {
                Log.w(TAG, "no input buffer, frame dropped");
            }
            // Runs even when the input was dropped, so frames already decoded still reach the
            // Surface.
            drainOutput();
        } catch (IllegalStateException e) {
            // 解码器出错(如 Surface 已销毁)后不再可用，之后的帧直接丢弃
            Log.e(TAG, "decode failed", e);
            // MediaCodec.CodecException extends IllegalStateException, so codec errors end here
            // too.
            mCodec.release();
            mCodec = null;
        }
    }

    /**
     * 释放解码器，之后 setVideoData 送来的帧直接丢弃
     */
    public synchronized void release() {
        if (mCodec != null) {
            mCodec.release();
            mCodec = null;
        }
    }

    /**
     * 取出所有已解码的画面并渲染
     */
    private void drainOutput() {
        while (true) {
            // Timeout 0 never waits; only INFO_TRY_AGAIN_LATER ends the loop, and other negative
            // codes just ask again.
            int outputIndex = mCodec.dequeueOutputBuffer(mBufferInfo, 0);
            if (outputIndex >= 0) {
                mCodec.releaseOutputBuffer(outputIndex, true);
            } else if (outputIndex == MediaCodec.INFO_OUTPUT_FORMAT_CHANGED) {
                Log.d(TAG, "output format " + mCodec.getOutputFormat());
            } else if (outputIndex == MediaCodec.INFO_TRY_AGAIN_LATER) {
                return;
            }
        }
    }

    /**
     * The first call returns 0, and a call 40,000,000 ns later returns 40000, so times follow
     * arrival, not the stream.
     */
    private long presentationTimeUs() {
        long nowUs = System.nanoTime() / 1000;
        if (mStartTimeUs < 0) {
            mStartTimeUs = nowUs;
        }
        return nowUs - mStartTimeUs;
    }

    /**
     * 从 SPS 读出画面宽高(已减去裁剪)
     *
     * @return {宽, 高}；不是 SPS 或数据不够读到宽高时为 null
     */
    static int[] parseSpsSize(byte[] sps) {
        if (sps == null) {
            return null;
        }
        // 跳过起始码 00 00 01 或 00 00 00 01
        int start = 0;
        // Stops at the first 00 00 01, which is also the tail of a four-byte start code: for 00 00
        // 00 01 67 it stops at 1, so start becomes 4.
        while (start + 2 < sps.length && !(sps[start] == 0 && sps[start + 1] == 0 && sps[start + 2] == 1)) {
            start++;
        }
        // With no start code found, start becomes 0 and the whole array is read as a bare NAL.
        start = start + 2 < sps.length ? start + 3 : 0;
        // The low five bits give the NAL type: 0x67 gives 7 (SPS), while a PPS header 0x68 gives 8
        // and so null.
        if (start >= sps.length || (sps[start] & 0x1F) != 7) {
            return null;
        }
        try {
            BitReader reader = new BitReader(removeEmulationPrevention(sps, start + 1));
            int profileIdc = reader.readBits(8);
            reader.readBits(16); // constraint flags, level_idc
            reader.readUe(); // seq_parameter_set_id
            int chromaFormatIdc = 1;
            // Only these profiles carry chroma format, bit depths and scaling matrices; for the
            // others chroma_format_idc stays 1 (4:2:0).
            if (profileIdc == 100 || profileIdc == 110 || profileIdc == 122 || profileIdc == 244 || profileIdc == 44
                    || profileIdc == 83 || profileIdc == 86 || profileIdc == 118 || profileIdc == 128
                    || profileIdc == 138 || profileIdc == 139 || profileIdc == 134 || profileIdc == 135) {
                chromaFormatIdc = reader.readUe();
                if (chromaFormatIdc == 3) {
                    reader.readBits(1); // separate_colour_plane_flag
                }
                reader.readUe(); // bit_depth_luma_minus8
                reader.readUe(); // bit_depth_chroma_minus8
                reader.readBits(1); // qpprime_y_zero_transform_bypass_flag
                if (reader.readBits(1) == 1) { // seq_scaling_matrix_present_flag
                    // Format 3 has 12 lists and the others have 8; the first 6 hold 16 entries,
                    // the rest 64.
                    int count = chromaFormatIdc != 3 ? 8 : 12;
                    for (int i = 0; i < count; i++) {
                        if (reader.readBits(1) == 1) {
                            skipScalingList(reader, i < 6 ? 16 : 64);
                        }
                    }
                }
            }
            reader.readUe(); // log2_max_frame_num_minus4
            int picOrderCntType = reader.readUe();
            if (picOrderCntType == 0) {
                reader.readUe(); // log2_max_pic_order_cnt_lsb_minus4
            } else if (picOrderCntType == 1) {
                reader.readBits(1); // delta_pic_order_always_zero_flag
                reader.readSe(); // offset_for_non_ref_pic
                reader.readSe(); // offset_for_top_to_bottom_field
                int cycle = reader.readUe();
                for (int i = 0; i < cycle; i++) {
                    reader.readSe();
                }
            }
            reader.readUe(); // max_num_ref_frames
            reader.readBits(1); // gaps_in_frame_num_value_allowed_flag
            // Both sizes are coded minus one: 119 gives 120 macroblocks, so a width of 1920.
            int widthInMbs = reader.readUe() + 1;
            int heightInMapUnits = reader.readUe() + 1;
            int frameMbsOnly = reader.readBits(1);
            int width = widthInMbs * 16;
            // frameMbsOnly 0 doubles the height: 68 map units give 1088 rows when it is 1, and
            // 2176 when it is 0.
            int height = (2 - frameMbsOnly) * heightInMapUnits * 16;
            // Both sizes are set by now, so running out of data from here keeps the uncropped size
            // instead of giving null.
            try {
                if (frameMbsOnly == 0) {
                    reader.readBits(1); // mb_adaptive_frame_field_flag
                }
                reader.readBits(1); // direct_8x8_inference_flag
                if (reader.readBits(1) == 1) { // frame_cropping_flag
                    int left = reader.readUe();
                    int right = reader.readUe();
                    int top = reader.readUe();
                    int bottom = reader.readUe();
                    // For 4:2:0 frames cropUnitY is 2, so a bottom offset of 4 removes 8 rows:
                    // 1088 becomes 1080.
                    int cropUnitX = chromaFormatIdc == 1 || chromaFormatIdc == 2 ? 2 : 1;
                    int cropUnitY = (chromaFormatIdc == 1 ? 2 : 1) * (2 - frameMbsOnly);
                    width -= (left + right) * cropUnitX;
                    height -= (top + bottom) * cropUnitY;
                }
            } catch (IndexOutOfBoundsException e) {
                // 只收到 SPS 的开头一段时读不到裁剪信息，按整宏块的大小
            }
            // Crop values beyond the picture give null, and initial then keeps its previous size.
            if (width <= 0 || height <= 0) {
                return null;
            }
            return new int[]{width, height};
        } catch (IndexOutOfBoundsException e) {
            return null;
        }
    }

    /**
     * Reads a scaling list only to move the reader past it; once nextScale hits 0, no more deltas
     * are read.
     */
    private static void skipScalingList(BitReader reader, int size) {
        int lastScale = 8;
        int nextScale = 8;
        for (int j = 0; j < size; j++) {
            if (nextScale != 0) {
                int deltaScale = reader.readSe();
                // Adding 256 keeps the remainder non-negative: lastScale 8 with delta -10 gives
                // 254.
                nextScale = (lastScale + deltaScale + 256) % 256;
            }
            lastScale = nextScale == 0 ? lastScale : nextScale;
        }
    }

    /**
     * 去掉 NAL 中的防竞争字节(00 00 03 中的 03)
     */
    private static byte[] removeEmulationPrevention(byte[] data, int offset) {
        byte[] out = new byte[data.length - offset];
        int length = 0;
        int zeros = 0;
        for (int i = offset; i < data.length; i++) {
            int b = data[i] & 0xFF;
            // After two zeros a 03 is dropped and the count restarts: 00 00 03 01 becomes 00 00
            // 01.
            if (zeros >= 2 && b == 3) {
                zeros = 0;
                continue;
            }
            zeros = b == 0 ? zeros + 1 : 0;
            out[length++] = (byte) b;
        }
        byte[] result = new byte[length];
        System.arraycopy(out, 0, result, 0, length);
        return result;
    }

    /**
     * 按位读取，读过末尾时抛 IndexOutOfBoundsException
     */
    private static class BitReader {
        private final byte[] data;
        private int bitPos;

        BitReader(byte[] data) {
            this.data = data;
        }

        int readBits(int n) {
            int value = 0;
            for (int i = 0; i < n; i++) {
                int byteIndex = bitPos >> 3;
                if (byteIndex >= data.length) {
                    throw new IndexOutOfBoundsException("SPS too short");
                }
                // Most significant bit first: bitPos 10 reads byte 1 shifted right by 5.
                int bit = (data[byteIndex] >> (7 - (bitPos & 7))) & 1;
                value = (value << 1) | bit;
                bitPos++;
            }
            return value;
        }

        /**
         * 无符号指数哥伦布码 ue(v)
         */
        int readUe() {
            int leadingZeros = 0;
            while (readBits(1) == 0) {
                leadingZeros++;
                // A longer prefix would overflow 1 << leadingZeros; the exception thrown here is
                // one that parseSpsSize catches.
                if (leadingZeros > 30) {
                    throw new IndexOutOfBoundsException("bad exp-Golomb code");
                }
            }
            // Bits 00111: two zeros, the stop bit, then 11 = 3, so (1 << 2) - 1 + 3 = 6.
            return leadingZeros == 0 ? 0 : (1 << leadingZeros) - 1 + readBits(leadingZeros);
        }

        /**
         * 有符号指数哥伦布码 se(v)
         */
        int readSe() {
            int codeNum = readUe();
            // 1 gives 1, 2 gives -1, 3 gives 2, 4 gives -2.
            return (codeNum & 1) == 1 ? (codeNum + 1) / 2 : -(codeNum / 2);
        }
    }
}
