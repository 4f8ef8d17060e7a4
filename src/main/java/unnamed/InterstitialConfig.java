/*
 * Holds an immutable set of interstitial display settings (six flags, a scale, an index and an
 * optional tag) and writes them into a Parcel as a SafeParcel object. Each value goes under its
 * own field id from 2 to 10, and InterstitialConfigCreator reads the same ids back, so the two
 * classes must agree on every id and type. The public constructor always leaves the tag null,
 * while the package-private one lets the creator restore a tag read from a parcel.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;
import android.support.annotation.Keep;

import com.google.android.gms.common.internal.safeparcel.AbstractSafeParcelable;
import com.google.android.gms.common.internal.safeparcel.SafeParcelWriter;

@Keep
public final class InterstitialConfig extends AbstractSafeParcelable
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
        // beginObjectHeader reserves room for the header and returns its start, which
        // finishObjectHeader needs to write the total length once every field is in.
        final int begin = SafeParcelWriter.beginObjectHeader(out);
        SafeParcelWriter.writeBoolean(out, 2, this.isFirst);
        SafeParcelWriter.writeBoolean(out, 3, this.isSecond);
        // Passing false means a null tag writes nothing for field 4, so a reader finds the field
        // absent and keeps its own null default.
        SafeParcelWriter.writeString(out, 4, this.tag, false);
        SafeParcelWriter.writeBoolean(out, 5, this.thirdFlag);
        SafeParcelWriter.writeFloat(out, 6, this.scale);
        SafeParcelWriter.writeInt(out, 7, this.index);
        SafeParcelWriter.writeBoolean(out, 8, this.fourthFlag);
        SafeParcelWriter.writeBoolean(out, 9, this.fifthFlag);
        SafeParcelWriter.writeBoolean(out, 10, this.sixthFlag);
        SafeParcelWriter.finishObjectHeader(out, begin);
    }
}
