package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Parcelable settings for an interstitial overlay, written with numbered fields so the reader can
 * match them by id.
 */
@Keep
public final class InterstitialConfig extends ParcelableBase
{
    public static final Parcelable.Creator<InterstitialConfig> CREATOR = new InterstitialConfigCreator();
    public final boolean isFirst;
    public final boolean isSecond;
    public final boolean thirdFlag;
    public final float scale;
    public final int index;
    public final boolean fourthFlag;
    public final boolean fifthFlag;
    public final boolean sixthFlag;
    private final String tag;

    public InterstitialConfig(final boolean isFirst, final boolean isSecond, final boolean thirdFlag, final float scale, final int index, final boolean fourthFlag, final boolean fifthFlag, final boolean sixthFlag)
    {
        // The public constructor always leaves the tag null.
        this(isFirst, isSecond, null, thirdFlag, scale, index, fourthFlag, fifthFlag, sixthFlag);
    }

    InterstitialConfig(final boolean isFirstIn, final boolean isSecondIn, final String tagIn, final boolean thirdFlagIn, final float scaleIn, final int indexIn, final boolean fourthFlagIn, final boolean fifthFlagIn, final boolean sixthFlagIn)
    {
        this.isFirst = isFirstIn;
        this.isSecond = isSecondIn;
        this.tag = tagIn;
        this.thirdFlag = thirdFlagIn;
        this.scale = scaleIn;
        this.index = indexIn;
        this.fourthFlag = fourthFlagIn;
        this.fifthFlag = fifthFlagIn;
        this.sixthFlag = sixthFlagIn;
    }

    @Override
    public final void writeToParcel(final Parcel out, final int flags)
    {
        // Field ids 2 to 10 must stay in step with the ids read in InterstitialConfigCreator; the
        // header is begun first and closed last so the reader knows the object's length.
        final int begin = ParcelWriter.beginObjectHeader(out);
        ParcelWriter.writeBoolean(out, 2, this.isFirst);
        ParcelWriter.writeBoolean(out, 3, this.isSecond);
        // The false argument is passed through with the tag, which may be null.
        ParcelWriter.writeString(out, 4, this.tag, false);
        ParcelWriter.writeBoolean(out, 5, this.thirdFlag);
        ParcelWriter.writeFloat(out, 6, this.scale);
        ParcelWriter.writeInt(out, 7, this.index);
        ParcelWriter.writeBoolean(out, 8, this.fourthFlag);
        ParcelWriter.writeBoolean(out, 9, this.fifthFlag);
        ParcelWriter.writeBoolean(out, 10, this.sixthFlag);
        ParcelWriter.finishObjectHeader(out, begin);
    }
}
