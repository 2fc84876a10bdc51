/*
 * Comparator whose type selects one of two orders: byte arrays ordered first by length, then by
 * the first differing signed byte, or files ordered by CrashlyticsReportPersistence.c.
 */
package R;

import com.google.firebase.crashlytics.internal.persistence.CrashlyticsReportPersistence;

import java.io.File;
import java.util.Comparator;

public final class ByteOrFileComparator implements Comparator {
    // 0 compares byte arrays, anything else compares files
    public final int type;

    public ByteOrFileComparator(int type) {
        this.type = type;
    }

    @Override // java.util.Comparator
    public final int compare(Object obj, Object obj2) {
        switch (this.type) {
            case 0:
                byte[] bArr = (byte[]) obj;
                byte[] bArr2 = (byte[]) obj2;
                // Arrays of different length are ordered by length alone: {5} against {1, 2}
                // returns 1 - 2 = -1.
                if (bArr.length == bArr2.length) {
                    for (int i = 0; i < bArr.length; i++) {
                        byte b = bArr[i];
                        byte b2 = bArr2[i];
                        if (b != b2) {
                            // Bytes are signed, so -128 sorts before 1.
                            return b - b2;
                        }
                    }
                    return 0;
                }
                return bArr.length - bArr2.length;
            default:
                return CrashlyticsReportPersistence.c((File) obj, (File) obj2);
        }
    }
}
