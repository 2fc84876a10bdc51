/*
 * Asks a list of header parsers, in list order, for an image's orientation or type. It returns the
 * first answer that is not the "unknown" value. Before each parser, the stream is marked; after
 * each parser, the stream or buffer is rewound, so every parser starts reading from the same
 * place. A null input or an empty parser list gives -1 or ImageType.UNKNOWN.
 */
package com.bumptech.glide.load;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.bumptech.glide.load.ImageHeaderParser.ImageType;
import com.bumptech.glide.load.engine.bitmap_recycle.ArrayPool;
import com.bumptech.glide.load.resource.bitmap.RecyclableBufferedInputStream;

import java.io.IOException;
import java.io.InputStream;
import java.nio.Buffer;
import java.nio.ByteBuffer;
import java.util.ArrayList;
import java.util.concurrent.atomic.AtomicReference;

import util.ByteBufferUtil;

public final class ImageHeaderParserUtils {
   public static int getOrientation(@NonNull ArrayList<ImageHeaderParser> parsers, @Nullable InputStream is, @NonNull ArrayPool byteArrayPool) throws IOException {
      if (is == null) {
         return -1;
      } else {
         InputStream toUse;
         // Parsers need a rewindable stream, so one without mark support is wrapped in a
         // RecyclableBufferedInputStream backed by byteArrayPool. Otherwise the caller's stream is
         // used directly.
         if (!is.markSupported()) {
            toUse = new RecyclableBufferedInputStream(is, byteArrayPool);
         } else {
            toUse = is;
         }

         // Allow up to 5 MB to be read before resetting to the start
         toUse.mark(5242880);

         int size = parsers.size();
         for (int i = 0; i < size; i++) {
            ImageHeaderParser parser = parsers.get(i);
            int orientation;
            try {
               orientation = parser.getOrientation(toUse, byteArrayPool);
            } finally {
               // Reset runs in finally, so the stream returns to the mark even when a parser
               // throws, before the exception propagates.
               toUse.reset();
            }

            // -1 means this parser could not tell. The first other value is returned, and later
            // parsers are skipped.
            if (orientation != -1) {
               return orientation;
            }
         }

         return -1;
      }
   }

   @NonNull
   public static ImageType getType(@NonNull ArrayList<ImageHeaderParser> parsers, @Nullable InputStream is, @NonNull ArrayPool byteArrayPool) throws IOException {
      if (is == null) {
         return ImageType.UNKNOWN;
      } else {
         InputStream toUse;
         if (!is.markSupported()) {
            toUse = new RecyclableBufferedInputStream(is, byteArrayPool);
         } else {
            toUse = is;
         }

         // Allow up to 5 MB to be read before resetting to the start
         toUse.mark(5242880);

         int size = parsers.size();
         for (int i = 0; i < size; i++) {
            ImageHeaderParser parser = parsers.get(i);
            ImageType type;
            try {
               type = parser.getType(toUse);
            } finally {
               toUse.reset();
            }

            if (type != ImageType.UNKNOWN) {
               return type;
            }
         }

         return ImageType.UNKNOWN;
      }
   }

   @NonNull
   public static ImageType getTypeFromBuffer(@NonNull ArrayList<ImageHeaderParser> parsers, @Nullable ByteBuffer byteBuffer) throws IOException {
      if (byteBuffer == null) {
         return ImageType.UNKNOWN;
      } else {
         int size = parsers.size();
         for (int i = 0; i < size; i++) {
            ImageHeaderParser parser = parsers.get(i);
            ImageType type;
            try {
               // The rewind below always sets position 0, not the position the buffer had on
               // entry. A buffer passed in at position 10 is therefore read from 0 by every parser
               // after the first. The cast to Buffer makes the call bind to Buffer.position(int).
               type = parser.getType(byteBuffer);
            } finally {
               AtomicReference<?> bufferRef = ByteBufferUtil.BUFFER_REF;
               // Rewind so the next parser reads from the start
               ((Buffer) byteBuffer).position(0);
            }

            if (type != ImageType.UNKNOWN) {
               return type;
            }
         }

         return ImageType.UNKNOWN;
      }
   }
}
