/*
 * Dispatches incoming transactions on the measurement service. D switches on the transaction code,
 * reads that call's arguments from the data Parcel in a fixed order, and hands them to the
 * AppServiceImpl that this object is cast to. Most codes delegate to a single AppServiceImpl
 * method, while codes 5, 7 and 13 do their checks and scheduling inline. Every handled code calls
 * writeNoException before writing any result, so a caller reads the status first and then the
 * payload. Codes that are not handled write nothing to the reply and return false.
 */
package app.analytics;

import android.os.Bundle;
import android.os.Parcel;

import app.analytics.Checks;
import concurrent.IndexedCallable;
import dispatch.IndexedRunnable;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.FutureTask;

/**
 * Every case casts this to AppServiceImpl, so a concrete subclass that is not an AppServiceImpl
 * fails with ClassCastException on the first handled transaction.
 */
public abstract class AppServiceStub extends com.google.android.gms.internal.measurement.U_2 implements AppService {
    public AppServiceStub(String value) {
        super(value);
    }

    @Override
    public final boolean D(int code, Parcel data, Parcel reply) {
        switch (code) {
            case 1: {
                EventParcel p0 = com.google.android.gms.internal.measurement.w_2.a(data, EventParcel.CREATOR);
                AppMetadata p1 = com.google.android.gms.internal.measurement.w_2.a(data, AppMetadata.CREATOR);
                ((AppServiceImpl) this).logEvent(p0, p1);
                reply.writeNoException();
                return true;
            }
            case 2: {
                UserAttributeParcel p0 = com.google.android.gms.internal.measurement.w_2.a(data, UserAttributeParcel.CREATOR);
                AppMetadata p1 = com.google.android.gms.internal.measurement.w_2.a(data, AppMetadata.CREATOR);
                ((AppServiceImpl) this).setUserAttribute(p0, p1);
                reply.writeNoException();
                return true;
            }
            case 4: {
                AppMetadata p0 = com.google.android.gms.internal.measurement.w_2.a(data, AppMetadata.CREATOR);
                ((AppServiceImpl) this).onAppLaunch(p0);
                reply.writeNoException();
                return true;
            }
            // Code 5 reads an event, a package name and then a further string whose value is
            // unused but whose read keeps the Parcel position in step. The event must be non-null,
            // the name must be non-empty and the package must pass checkPackage. The upload then
            // runs as a task, so the reply may be sent before it finishes.
            case 5: {
                EventParcel p0 = com.google.android.gms.internal.measurement.w_2.a(data, EventParcel.CREATOR);
                String p1 = data.readString();
                data.readString();
                AppServiceImpl impl = (AppServiceImpl) this;
                Checks.requireNonNull(p0);
                Checks.requireNonEmpty(p1);
                impl.checkPackage(p1, true);
                impl.runTask(new UploadTask(impl, p0, p1, 0));
                reply.writeNoException();
                return true;
            }
            case 6: {
                AppMetadata p0 = com.google.android.gms.internal.measurement.w_2.a(data, AppMetadata.CREATOR);
                ((AppServiceImpl) this).resetAppData(p0);
                reply.writeNoException();
                return true;
            }
            // Code 7 returns the user attributes for an app. Any nonzero int is read as true, and
            // when the flag is false, attributes whose names AttributeValidator.isInternal accepts
            // are left out of the reply.
            case 7: {
                AppMetadata p0 = com.google.android.gms.internal.measurement.w_2.a(data, AppMetadata.CREATOR);
                boolean p1 = data.readInt() != 0;
                AppServiceImpl impl = (AppServiceImpl) this;
                impl.checkAppMetadata(p0);
                // The lookup runs on the engine's scheduler and this thread blocks on get until it
                // completes, so the transaction lasts as long as the scheduled callable.
                FutureTask futureTask = impl.engine.getScheduler().submit(new IndexedCallable(1, impl, p0));
                List<UserAttributeParcel> list;
                try {
                    List<UserAttribute> l = (List<UserAttribute>) futureTask.get();
                    list = new ArrayList<>(l.size());
                    // Example: three stored attributes, one of them internal, give a two-element
                    // list with flag 0 and all three with flag 1.
                    for (UserAttribute attr : l) {
                        if (!p1 && AttributeValidator.isInternal(attr.name)) {
                            continue;
                        }
                        list.add(new UserAttributeParcel(attr));
                    }
                } catch (InterruptedException | ExecutionException e) {
                    impl.engine.getLog().error.log(MeasurementLog.loggableId(p0.appId),
                            e, "Failed to get user properties. appId");
                    list = null;
                }
                reply.writeNoException();
                reply.writeTypedList(list);
                return true;
            }
            case 9: {
                EventParcel p0 = com.google.android.gms.internal.measurement.w_2.a(data, EventParcel.CREATOR);
                String p1 = data.readString();
                // Code 9 writes whatever byte array getEventBytes returns, including null, after
                // the status.
                byte[] bytes = ((AppServiceImpl) this).getEventBytes(p0, p1);

                reply.writeNoException();
                reply.writeByteArray(bytes);
                return true;
            }
            case 10: {
                // Code 10 reads a long followed by three strings and passes them on in that same
                // order.
                long p0 = data.readLong();
                String p1 = data.readString();
                String p2 = data.readString();
                String p3 = data.readString();
                ((AppServiceImpl) this).recordEntry(p0, p1, p2, p3);
                reply.writeNoException();
                return true;
            }
            case 11: {
                AppMetadata p0 = com.google.android.gms.internal.measurement.w_2.a(data, AppMetadata.CREATOR);
                String property = ((AppServiceImpl) this).getAppProperty(p0);
                reply.writeNoException();
                reply.writeString(property);
                return true;
            }
            case 12: {
                ConditionalPropertyParcel c0 = com.google.android.gms.internal.measurement.w_2.a(data, ConditionalPropertyParcel.CREATOR);
                AppMetadata p1 = com.google.android.gms.internal.measurement.w_2.a(data, AppMetadata.CREATOR);
                ((AppServiceImpl) this).setConditionalProperty(c0, p1);
                reply.writeNoException();
                return true;
            }
            // Code 13 requires both the parcel and its value to be non-null and its package to
            // pass checkPackage. Only then is a new parcel built from p0 and queued as a task, so
            // the reply does not wait for the task.
            case 13: {
                final ConditionalPropertyParcel p0 = com.google.android.gms.internal.measurement.w_2.a(data, ConditionalPropertyParcel.CREATOR);
                final AppServiceImpl impl = (AppServiceImpl) this;
                Checks.requireNonNull(p0);
                Checks.requireNonNull(p0.value);
                impl.checkPackage(p0.packageName, true);
                final ConditionalPropertyParcel parcel = new ConditionalPropertyParcel(p0);
                impl.runTask(new IndexedRunnable(impl, parcel, 6, false));
                reply.writeNoException();
                return true;
            }
            case 14: {
                String p0 = data.readString();
                String p1 = data.readString();
                ClassLoader loader = com.google.android.gms.internal.measurement.w_2.a;
                // Code 14 reads two strings, a boolean sent as an int (nonzero means true) and
                // then app metadata, and writes the resulting list with writeTypedList.
                boolean p2 = data.readInt() != 0;
                AppMetadata p3 = com.google.android.gms.internal.measurement.w_2.a(data, AppMetadata.CREATOR);
                List list =
                        ((AppServiceImpl) this).getUserAttributes(p0, p1, p2, p3);
                reply.writeNoException();
                reply.writeTypedList(list);
                return true;
            }
            case 15: {
                String p0 = data.readString();
                String p1 = data.readString();
                String p2 = data.readString();
                ClassLoader loader = com.google.android.gms.internal.measurement.w_2.a;
                // Code 15 runs the same kind of query keyed by three strings and an int-encoded
                // boolean, with no app metadata.
                boolean p3 = data.readInt() != 0;
                List list =
                        ((AppServiceImpl) this).getUserAttributesForPackage(p0, p1, p2, p3);
                reply.writeNoException();
                reply.writeTypedList(list);
                return true;
            }
            // Codes 16 and 17 mirror codes 14 and 15 for conditional properties, again one with
            // app metadata and one keyed by three strings.
            case 16: {
                String p0 = data.readString();
                String p1 = data.readString();
                AppMetadata p2 = com.google.android.gms.internal.measurement.w_2.a(data, AppMetadata.CREATOR);
                List list =
                        ((AppServiceImpl) this).getConditionalProperties(p0, p1, p2);
                reply.writeNoException();
                reply.writeTypedList(list);
                return true;
            }
            case 17: {
                String p0 = data.readString();
                String p1 = data.readString();
                String p2 = data.readString();
                List list =
                        ((AppServiceImpl) this).getConditionalPropertiesForPackage(p0, p1, p2);
                reply.writeNoException();
                reply.writeTypedList(list);
                return true;
            }
            case 18: {
                AppMetadata p0 = com.google.android.gms.internal.measurement.w_2.a(data, AppMetadata.CREATOR);
                ((AppServiceImpl) this).onAppUpdate(p0);
                reply.writeNoException();
                return true;
            }
            case 19: {
                // Code 19 reads the Bundle before the app metadata. Swapping these reads would
                // misparse both values.
                Bundle p0 = com.google.android.gms.internal.measurement.w_2.a(data, Bundle.CREATOR);
                AppMetadata p1 = com.google.android.gms.internal.measurement.w_2.a(data, AppMetadata.CREATOR);
                ((AppServiceImpl) this).applyBundle(p0, p1);
                reply.writeNoException();
                return true;
            }

            // Codes with no case here, such as 3 and 8, return false so the caller can treat the
            // transaction as unhandled.
            default:
                return false;
        }
    }
}
