/*
 * Computes an Adler-32 variant on top of the library checksum. Each update overload adds the
 * number of bytes fed to sumB modulo 65521, which equals what the starting 1 of A contributed to
 * B. getValue removes both offsets, and reset clears them together.
 */
package checksum;

import java.nio.ByteBuffer;
import java.util.zip.Adler32;

public final class RollingAdler32 extends Adler32 {

    public volatile int sumB;

    @Override // java.util.zip.Adler32, java.util.zip.Checksum
    public final void update(int value) {
        super.update(value);
        this.sumB = (int) (((long) this.sumB + 1) % 65521L);
    }

    @Override // java.util.zip.Adler32, java.util.zip.Checksum
    public final void update(byte[] b, int off, int len) {
        super.update(b, off, len);
        // Long arithmetic keeps sumB + len from overflowing int before the modulo.
        this.sumB = (int) (((long) this.sumB + len) % 65521L);
    }

    @Override // java.util.zip.Adler32, java.util.zip.Checksum
    public final void update(byte[] b) {
        super.update(b);
        this.sumB = (int) (((long) this.sumB + b.length) % 65521L);
    }

    @Override // java.util.zip.Adler32, java.util.zip.Checksum
    public final void update(ByteBuffer buffer) {
        // Routes the buffer through the array overload in 2048-byte chunks so sumB counts those
        // bytes. The buffer ends with no bytes remaining.
        byte[] byteArray = new byte[2048];
        while (true) {
            int chunk = Math.min(2048, buffer.remaining());
            if (chunk <= 0) {
                return;
            }
            buffer.get(byteArray, 0, chunk);
            update(byteArray, 0, chunk);
        }
    }

    // Reports the checksum as if the running sum had started at 0 instead of 1.
    @Override // java.util.zip.Adler32, java.util.zip.Checksum
    public final long getValue() {
        int value = (int) super.getValue();
        // For example, one byte 5 gives A 6 and B 6 with sumB 1, so low is 5, high is 5 and the
        // value is 0x00050005. Empty input yields 0.
        int low = ((65535 & value) - 1) % 65521;
        // An A of 0 after wrapping makes low -1, which this step lifts to 65520.
        if (low < 0) {
            low += 65521;
        }
        int high = ((value >>> 16) - this.sumB) % 65521;
        if (high < 0) {
            high += 65521;
        }
        // Masks to unsigned 32 bits because high << 16 can set the int sign bit.
        return (low | (high << 16)) & 4294967295L;
    }

    @Override // java.util.zip.Adler32, java.util.zip.Checksum
    public final void reset() {
        super.reset();
        this.sumB = 0;
    }
}
