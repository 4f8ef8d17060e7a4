/*
 * Declares a second Binder loader interface with two calls that each return a wrapped module: one
 * passes the module image as a byte array, the other passes a version and a second wrapped object.
 * The Stub reads each call's arguments in the order the Proxy writes them. It then writes one
 * shared reply: a no-exception header followed by the returned binder. asInterface hands back a
 * same-process implementation directly and wraps any other binder in a Proxy.
 */
package unnamed;

import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

public interface DynamiteLoaderV2 extends IInterface {
    /**
     * Transaction 1 carries a wrapped object, the module id string and a byte array.
     */
    ObjectWrapper loadModuleFromBytes(ObjectWrapper context, String moduleId, byte[] imageBytes) throws RemoteException;

    /**
     * Transaction 2 puts the two wrapped objects on either side of the id and the int, so this
     * order must match on both sides.
     */
    ObjectWrapper loadModuleWithFallback(ObjectWrapper context, String moduleId, int moduleVersion, ObjectWrapper pinnedModuleProvider) throws RemoteException;

    abstract class Stub extends BinderStub implements DynamiteLoaderV2 {
        public static DynamiteLoaderV2 asInterface(IBinder binder) {
            if (binder == null) {
                return null;
            }
            IInterface queryLocalInterface = binder.queryLocalInterface("com.google.android.gms.dynamite.IDynamiteLoaderV2");
            if (queryLocalInterface instanceof DynamiteLoaderV2) {
                return (DynamiteLoaderV2) queryLocalInterface;
            }
            return new Proxy(binder);
        }

        protected Stub() {
            super("com.google.android.gms.dynamite.IDynamiteLoaderV2");
        }

        @Override
        protected boolean dispatchTransaction(int code, Parcel data, Parcel reply, int flags) throws RemoteException {
            ObjectWrapper module;
            switch (code) {
                case 1:
                    // createByteArray reads back what writeByteArray wrote, including a null
                    // array.
                    module = loadModuleFromBytes(ObjectWrapper.Stub.asInterface(data.readStrongBinder()), data.readString(), data.createByteArray());
                    break;
                case 2:
                    module = loadModuleWithFallback(ObjectWrapper.Stub.asInterface(data.readStrongBinder()), data.readString(), data.readInt(), ObjectWrapper.Stub.asInterface(data.readStrongBinder()));
                    break;
                default:
                    return false;
            }
            // Both cases fall through to this shared reply, while unknown codes have already
            // returned false without writing anything.
            reply.writeNoException();
            ParcelHelper.writeStrongInterface(reply, module);
            return true;
        }

        public static class Proxy extends BinderProxy implements DynamiteLoaderV2 {
            Proxy(IBinder remote) {
                super(remote, "com.google.android.gms.dynamite.IDynamiteLoaderV2");
            }

            @Override
            public ObjectWrapper loadModuleWithFallback(ObjectWrapper localContext, String moduleApkName, int minVersion, ObjectWrapper fallbackContext) throws RemoteException {
                Parcel data = obtainAndWriteInterfaceToken();
                ParcelHelper.writeStrongInterface(data, localContext);
                data.writeString(moduleApkName);
                data.writeInt(minVersion);
                ParcelHelper.writeStrongInterface(data, fallbackContext);
                Parcel reply = transactAndReadException(2, data);
                // The binder is converted before recycle, because the reply Parcel can't be read
                // after it is recycled.
                ObjectWrapper module = ObjectWrapper.Stub.asInterface(reply.readStrongBinder());
                reply.recycle();
                return module;
            }

            @Override
            public ObjectWrapper loadModuleFromBytes(ObjectWrapper localContext, String moduleApkName, byte[] moduleImage) throws RemoteException {
                Parcel data = obtainAndWriteInterfaceToken();
                ParcelHelper.writeStrongInterface(data, localContext);
                data.writeString(moduleApkName);
                data.writeByteArray(moduleImage);
                Parcel reply = transactAndReadException(1, data);
                ObjectWrapper module = ObjectWrapper.Stub.asInterface(reply.readStrongBinder());
                reply.recycle();
                return module;
            }
        }
    }
}
