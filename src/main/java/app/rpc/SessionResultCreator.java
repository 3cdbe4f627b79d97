/*
 * Rebuilds a SessionResult from a Parcel by reading header-tagged fields in any order until the
 * read position reaches the bound that b_2.l returned, then passes the four collected values to
 * the SessionResult constructor.
 */
package app.rpc;

import android.os.IBinder;
import android.os.Parcel;
import android.os.Parcelable;

import R1.b_2;

public final class SessionResultCreator implements Parcelable.Creator {
    @Override // android.os.Parcelable.Creator
    public final Object createFromParcel(Parcel parcel) {
        int end = b_2.l(parcel);
        // A field missing from the parcel keeps its default of null or false. If an id appears
        // twice, the later value wins, because each case only reassigns.
        String name = null;
        IBinder binder = null;
        boolean firstFlag = false;
        boolean secondFlag = false;
        while (parcel.dataPosition() < end) {
            int header = parcel.readInt();
            // the low 16 bits of the header hold the field id
            switch (header & 65535) {
                case 1:
                    name = b_2.c(parcel, header);
                    break;
                case 2:
                    binder = b_2.g(parcel, header);
                    break;
                case 3:
                    firstFlag = b_2.f(parcel, header);
                    break;
                case 4:
                    secondFlag = b_2.f(parcel, header);
                    break;
                default:
                    b_2.k(parcel, header);
                    break;
            }
        }
        b_2.e(parcel, end);
        return new SessionResult(name, binder, firstFlag, secondFlag);
    }

    @Override // android.os.Parcelable.Creator
    public final Object[] newArray(int i) {
        return new SessionResult[i];
    }
}
