package app.compose.interop;

import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;
import android.util.SparseIntArray;

import java.lang.reflect.Method;

/**
 * Reads and writes fields of a {@link Parcel}.
 *
 * <p>Each field is written as its size, its id and its payload. The size is written as 0 by
 * {@link #n(int)} at the beginning of a field and updated when the next field is started.
 * While reading, the sizes are used to skip fields until the requested id is found.</p>
 */
public final class ParcelWriterReader extends S0.b_2 {

    public final Parcel parcel;
    public final int startPosition;
    public final int endPosition;
    public final String prefix;
    public final SparseIntArray positions = new SparseIntArray();

    // Cursor used while skipping through fields
    public int position;
    // Used to keep track of where fields start when writing it. Always started by 4-bytes as it
    // needs to write the field size as the first thing.
    public int pendingFieldId = -1;

    // Used to quickly skip fields in read mode until we find the one we are trying to read
    public int currentFieldId = -1;

    /**
     * Covers the parcel from its current position up to its current data size, starting with empty
     * caches.
     */
    public ParcelWriterReader(Parcel parcel) {
        this(
                parcel,
                parcel.dataPosition(),
                parcel.dataSize(),
                "",
                new q.a_2<String, Method>(),
                new q.a_2<String, Method>(),
                new q.a_2<String, Class>());
    }

    public ParcelWriterReader(
            Parcel parcel,
            int start,
            int end,
            String prefix,
            q.a_2<String, Method> readCache,
            q.a_2<String, Method> writeCache,
            q.a_2<String, Class> parcelizerCache) {
        super(readCache, writeCache, parcelizerCache);
        this.parcel = parcel;
        startPosition = start;
        endPosition = end;
        position = startPosition;
        this.prefix = prefix;
    }

    @Override
    public final ParcelWriterReader a() {
        // A nested reader starts at the parcel's current position and shares this reader's caches.
        Parcel parcel = this.parcel;
        int start = parcel.dataPosition();
        int end = position;
        // If no field has been scanned yet, position still equals startPosition, so the nested
        // reader ends where this one ends.
        if (end == startPosition) {
            end = endPosition;
        }
        // Each nesting level adds two spaces to the prefix.
        String prefix = this.prefix + "  ";
        return new ParcelWriterReader(
                parcel, start, end, prefix, a, b, c);
    }

    @Override
    public final boolean e() {
        // Any non-zero int reads as true, while o writes only 1 or 0.
        return parcel.readInt() != 0;
    }

    @Override
    public final byte[] f() {
        int length = parcel.readInt();
        // A negative length is the null marker that p writes as -1.
        if (length < 0) {
            return null;
        } else {
            byte[] buffer = new byte[length];
            parcel.readByteArray(buffer);
            return buffer;
        }
    }

    @Override
    public final CharSequence g() {
        return TextUtils.CHAR_SEQUENCE_CREATOR.createFromParcel(parcel);
    }

    @Override
    public final boolean h(int fieldId) {
        while (position < endPosition) {
            int fieldRead = currentFieldId;
            // Found the field we are looking for, let's allow callers reading the contents.
            if (fieldRead == fieldId) {
                return true;
            } else if (String.valueOf(fieldRead).compareTo(String.valueOf(fieldId)) > 0) {
                // The field being read has a larger value than the one we're looking, so it
                // has already passed.
                return false;
            }

            // Try reading the next field and let's keep trying
            Parcel parcel = this.parcel;
            // Position points at a field start. The size covers the 8-byte header too, so adding
            // it reaches the next field. The parcel is left at the payload of currentFieldId.
            parcel.setDataPosition(position);
            int size = parcel.readInt();
            currentFieldId = parcel.readInt();
            position += size;
        }
        // The loop can stop right after reading the wanted field at the end of the range, so check
        // once more.
        return currentFieldId == fieldId;
    }

    @Override
    public final int i() {
        return parcel.readInt();
    }

    @Override
    @SuppressWarnings("deprecation")
    public final <T extends Parcelable> T k() {
        return parcel.readParcelable(ParcelWriterReader.class.getClassLoader());
    }

    @Override
    public final String l() {
        return parcel.readString();
    }

    @Override
    public final void n(int fieldId) {
        // Patches the previous field's size before this field's header is appended.
        finishField();
        pendingFieldId = fieldId;
        // Records where the size int starts, so finishField can rewrite it there.
        positions.put(fieldId, parcel.dataPosition());
        // Placeholder size, overwritten by finishField once the field is complete.
        r(0);
        r(fieldId);
    }

    @Override
    public final void o(boolean val) {
        parcel.writeInt(val ? 1 : 0);
    }

    @Override
    public final void p(byte[] buffer) {
        Parcel parcel = this.parcel;
        if (buffer != null) {
            parcel.writeInt(buffer.length);
            parcel.writeByteArray(buffer);
        } else {
            parcel.writeInt(-1);
        }
    }

    @Override
    public final void q(CharSequence charSequence) {
        TextUtils.writeToParcel(charSequence, parcel, 0);
    }

    @Override
    public final void r(int val) {
        parcel.writeInt(val);
    }

    @Override
    public final void t(Parcelable p) {
        parcel.writeParcelable(p, 0);
    }

    @Override
    public final void u(String val) {
        parcel.writeString(val);
    }

    // Updates the size of the previous written field, setting parcel position at the end
    // of it
    public final void finishField() {
        int previousFieldId = pendingFieldId;
        // pendingFieldId starts at -1, so nothing is patched before the first field. The last
        // field's size is patched only by a later call.
        if (previousFieldId >= 0) {
            int previousStart = positions.get(previousFieldId);
            Parcel parcel = this.parcel;
            // Example: a header at 100 and 12 payload bytes give a dataPosition of 120. The size
            // 20 is then stored at 100, and the position returns to 120.
            int fieldSize = parcel.dataPosition();
            parcel.setDataPosition(previousStart);
            parcel.writeInt(fieldSize - previousStart);
            parcel.setDataPosition(fieldSize);
        }
    }
}
