package ir.tapsell.plus;

import androidx.datastore.preferences.protobuf.Internal;

public abstract class ProtobufListUtil {

    /**
     * Creates a mutable copy of the given protocol buffers int list with newCapacity.
     *
     * @param list The source list to copy.
     */
    public static Internal.ProtobufList copyWithCapacity(Internal.IntList list, int newCapacity) {
        // The list makes its own copy, returned as a ProtobufList.
        return list.mutableCopyWithCapacity(newCapacity);
    }
}
