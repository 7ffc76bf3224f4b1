/*
 * Wraps a record store enumeration so callers can walk record ids and read record data, then close
 * both. hasNext and nextId first call fillBuffer, which runs feed to pull ids from the enumeration
 * and map each one through the store until the buffer is non-empty. nextId then takes an id from
 * that buffer. Fields are read through static helpers that cast an Object argument and return the
 * field, or null, zero or false when a guard check fails.
 */
package storage;

import face.GuardedFieldReader;

import java.util.Vector;

import javax.microedition.rms.InvalidRecordIDException;
import javax.microedition.rms.RecordEnumeration;
import javax.microedition.rms.RecordStoreException;

import model.GuardedAccessors;
import model.GuardedAccessors2;

public class StoreEnumeration {
    private RecordEnumeration enumeration;
    private Store store;
    private Vector buffer;

    public StoreEnumeration(Store store, RecordEnumeration enumeration)
    {
        this.store = store;
        this.enumeration = enumeration;
    }

    public void destroy()
            throws RecordStoreException, Exception
    {
        // The enumeration is destroyed before the store is closed, so it is released while its
        // store is still open.
        destroyEnumeration(getEnumeration(this));
        GuardedAccessors.closeStore(getStore(this));
        return;
    }

    public boolean hasNext()
            throws RecordStoreException, Exception
    {
        fillBuffer(this);
        // A null or empty buffer here means the enumeration ran out before any record id mapped to
        // a non-empty result.
        return (getBuffer(this) != null) && (GuardedFieldReader.sizeOf(getBuffer(this)) > 0);
    }

    public int numRecords()
    {
        return GuardedFieldReader.recordCount(getStore(this));
    }

    public byte[] next()
            throws RecordStoreException, Exception
    {
        // Gets the record bytes by an index from StoreAccess, not from the id buffer that hasNext
        // fills.
        return StoreAccess.readRecord(getStore(this), StoreAccess.nextIndex(this));
    }

    public int nextId()
            throws RecordStoreException, Exception
    {
        fillBuffer(this);
        // fillBuffer may leave the buffer null, so both checks are needed before an element is
        // taken.
        if ((getBuffer(this) != null) && (GuardedFieldReader.sizeOf(getBuffer(this)) > 0))
        {
            Integer id = (Integer)GuardedAccessors2.elementOf(getBuffer(this));
            GuardedFieldReader.setCount(getBuffer(this),0);
            return GuardedAccessors2.intValueOf(id);
        }
        // Reached when no id could be buffered; decodeText builds the exception message from the
        // codes table and guard values.
        short[] codes = getCodes();
        int source = intOf(GuardedAccessors.errorSource());
        throw new Exception(decodeText(codes,
                0x1ab264 ^ intOf(GuardedAccessors2.errorCodeA()),
                0x1ac92d ^ intOf(GuardedAccessors.errorCodeB()),
                0x1ab45a ^ source));
    }

    // Loads record ids from the enumeration until the buffer holds at least one valid id.
    private void feed()
            throws Exception, RecordStoreException
    {
        try
        {
            // Each pass replaces the buffer instead of adding to it. Ids whose mapping is null or
            // empty are skipped, and the loop stops at the first non-empty result or when the
            // enumeration is exhausted.
            while (((getBuffer(this) == null)||(GuardedFieldReader.sizeOf(getBuffer(this)) == 0)) &&    hasMoreElements(getEnumeration(this)))
            {
                int recordId = nextRecordId(getEnumeration(this));
                buffer = mapRecordIds(getStore(this),recordId);
            }
            return;
        }
        catch (InvalidRecordIDException e)
        {
            // The new exception puts a prefix text before the original message but does not keep
            // the original stack trace.
            throw new InvalidRecordIDException(
                    StoreAccess.toStringOf(GuardedFieldReader.append(
                            new StringBuffer(GuardedAccessors.getString(15201)),
                            StoreAccess.messageOf(e))));
        }
    }

    /**
     * Read only through getCodes, which returns it only when probeStatus is positive.
     */
    private static final short codes[] = {576 - 29,   580 - 29,    573 - 29, 575 - 29, 575 - 29}
            ;

    public static short[] getCodes()
    {
        if (StoreProbe.probeStatus() > 0)
        {
            return StoreEnumeration.codes;
        } else
        {
            return null;
        }
    }

    public static String decodeText(Object codes,int t1,int codeUtf16,int accept)
    {
        return GuardedAccessors2.guardLevel()<=0 ? GuardedFieldReader.decodeString((short[]) codes,t1,codeUtf16,accept) : null;
    }

    public static int intOf(Object o)
    {
        return GuardedFieldReader.getStateCode()<=0 ? StoreProbe.hashOf(o) : 0;
    }

    public static Store getStore(Object storeEnum)
    {
        // Each accessor casts its Object argument, so any other type throws ClassCastException.
        // When the guard check fails, the accessor returns null instead of the field.
        return StoreAccess.storeGuard()>=0 ? ((StoreEnumeration) storeEnum).store : null;
    }

    public static Vector getBuffer(Object storeEnum)
    {
        return GuardedFieldReader.getStateCode()<=0 ? ((StoreEnumeration) storeEnum).buffer : null;
    }

    public static RecordEnumeration getEnumeration(Object storeEnum)
    {
        return GuardedFieldReader.getStateCode()<=0 ? ((StoreEnumeration) storeEnum).enumeration : null;
    }

    public static boolean hasMoreElements(Object recordEnum)
    {
        return GuardedAccessors2.guardLevel()<0 ? ((RecordEnumeration) recordEnum).hasNextElement() : false;
    }

    public static void destroyEnumeration(Object recordEnum)
    {
         if (StoreProbe.probeStatus()>=0) ((RecordEnumeration)recordEnum).destroy();
    }

    public static int nextRecordId(Object recordEnum) throws InvalidRecordIDException
    {
        return StoreProbe.probeStatus()>=0 ? ((RecordEnumeration)recordEnum).nextRecordId() : 0;

    }

    public static Vector mapRecordIds(Object store,int recordId)
    {
        try
        {
            // Errors from the store, checked ones included, pass on unchanged through rethrow.
            return GuardedFieldReader.getStateCode()<0 ? ((Store)store).mapValidRecordIds(recordId) : null;
        }
        catch (Throwable thrown)
        {
            throw rethrow(thrown);
        }
    }

    public static void fillBuffer(Object storeEnum)
    {
        try
        {
            if (GuardedAccessors2.guardLevel()<0)
            {
                ((StoreEnumeration) storeEnum).feed();
            }
        }
        catch (Throwable thrown)
        {
            // The throw keyword here only satisfies the compiler, because rethrow always throws
            // the original throwable itself.
            throw rethrow(thrown);
        }
    }

    // Rethrows any throwable, including checked ones, without declaring it.
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T
    {
        throw (T) thrown;
    }
}
