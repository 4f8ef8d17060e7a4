/*
 * Rebuilds an InterstitialConfig from a Parcel written by InterstitialConfig.writeToParcel. It
 * starts every value at a default, reads field headers up to the object's end and assigns each
 * value by field id, then calls the constructor that also takes the tag.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;

public final class InterstitialConfigCreator implements Parcelable.Creator
{

    @Override
    public final Object createFromParcel(final Parcel in)
    {
        // Defaults stand for any field the parcel omits; for example, a null tag is never written,
        // so tag stays null here.
        boolean isFirst = false;
        boolean isSecond = false;
        String tag = null;
        boolean thirdFlag = false;
        float scale = 0f;
        int index = 0;
        boolean fourthFlag = false;
        boolean fifthFlag = false;
        boolean sixthFlag = false;
        // validateObjectHeader checks the header and returns the parcel position where this object
        // ends, which bounds the loop below.
        final int length = SafeParcelReader.validateObjectHeader(in);
        while (in.dataPosition() < length)
        {
            final int header = SafeParcelReader.readHeader(in);
            // A repeated field id overwrites the earlier value, so the last occurrence wins.
            switch (SafeParcelReader.getFieldId(header))
            {
                case 2:
                    isFirst = SafeParcelReader.readBoolean(in, header);
                    break;
                case 3:
                    isSecond = SafeParcelReader.readBoolean(in, header);
                    break;
                case 4:
                    tag = SafeParcelReader.createString(in, header);
                    break;
                case 5:
                    thirdFlag = SafeParcelReader.readBoolean(in, header);
                    break;
                case 6:
                    scale = SafeParcelReader.readFloat(in, header);
                    break;
                case 7:
                    index = SafeParcelReader.readInt(in, header);
                    break;
                case 8:
                    fourthFlag = SafeParcelReader.readBoolean(in, header);
                    break;
                case 9:
                    fifthFlag = SafeParcelReader.readBoolean(in, header);
                    break;
                case 10:
                    sixthFlag = SafeParcelReader.readBoolean(in, header);
                    break;
                default:
                    // Unknown ids are skipped by their encoded size, which keeps the loop aligned
                    // on the next header.
                    SafeParcelReader.skipUnknownField(in, header);
                    break;
            }
        }
        // Throws unless the reads land exactly on the recorded end, so a malformed parcel fails
        // here instead of producing a partial object.
        SafeParcelReader.ensureAtEnd(in, length);
        return new InterstitialConfig(isFirst, isSecond, tag, thirdFlag, scale, index, fourthFlag, fifthFlag, sixthFlag);
    }

    @Override
    public final Object[] newArray(final int size)
    {
        return new InterstitialConfig[size];
    }
}
