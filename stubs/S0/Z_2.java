// Stand-in for the Google Mobile Ads SDK (an ad service, not rebuilt): the settings service client (shrunk name).
package S0;

import android.os.RemoteException;

import com.google.android.gms.ads.internal.client.zzff;

public interface Z_2 {
    void U1(zzff parcel) throws RemoteException;
}
