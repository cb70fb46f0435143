/*
 * Sends Drive and Fitness parcelables through Parcel.writeParcelable and readParcelable, as a
 * binder call would, then checks the copy by writing both values again with writeToParcel and
 * comparing the bytes. roundTrip also checks that the reader used up exactly the bytes the writer
 * produced. Objects that carry a Binder are compared field by field instead, because a binder is
 * not flattened to bytes. Two hand-built parcels test the reader itself: one holds field ids it
 * does not know and must skip, and the other declares an object size that ends too early and must
 * throw. The last test covers ListUtil.indexOrAppend.
 */
package app.drive;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;

import android.os.Binder;
import android.os.Bundle;
import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.data.DataHolder;
import com.google.android.gms.common.internal.safeparcel.zza$zza;
import com.google.android.gms.drive.ChangeSequenceNumber;
import com.google.android.gms.drive.DriveId;
import com.google.android.gms.drive.DriveSpace;
import com.google.android.gms.drive.Permission;
import com.google.android.gms.drive.events.ChangeEvent;
import com.google.android.gms.drive.events.ChangesAvailableEvent;
import com.google.android.gms.drive.events.ChangesAvailableOptions;
import com.google.android.gms.drive.events.CompletionEvent;
import com.google.android.gms.drive.events.QueryResultEventParcelable;
import com.google.android.gms.drive.events.TransferProgressEvent;
import com.google.android.gms.drive.events.TransferProgressOptions;
import com.google.android.gms.drive.events.TransferStateEvent;
import com.google.android.gms.drive.events.TransferStateOptions;
import com.google.android.gms.drive.events.internal.TransferProgressData;
import com.google.android.gms.drive.internal.*;
import com.google.android.gms.drive.metadata.internal.MetadataBundle;
import com.google.android.gms.fitness.data.Application;
import com.google.android.gms.fitness.data.DataPoint;
import com.google.android.gms.fitness.data.DataSet;
import com.google.android.gms.fitness.data.DataSource;
import com.google.android.gms.fitness.data.DataType;
import com.google.android.gms.fitness.data.Device;
import com.google.android.gms.fitness.data.RawDataPoint;
import com.google.android.gms.fitness.data.Subscription;
import com.google.android.gms.fitness.data.Value;
import com.google.android.gms.fitness.internal.service.FitnessDataSourcesRequest;
import com.google.android.gms.fitness.internal.service.FitnessUnregistrationRequest;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * The creators through Parcel.writeParcelable/readParcelable, as a binder call carries them. A
 * value that is written again after the round trip must give the same bytes: every field has
 * distinct contents, so a field read from the wrong id, with the wrong reader or not at all
 * shows up as a difference.
 */
@RunWith(RobolectricTestRunner.class)
public class ParcelLayerTest {
	/**
	 * One id shared by many values below, so the expected and actual bytes differ only when a
	 * reader loses or misplaces it.
	 */
	private static final DriveId ID = new DriveId("res-1");
	/**
	 * Two spaces rather than one, so a list read short, empty or in the wrong order changes the
	 * bytes.
	 */
	private static final List<DriveSpace> SPACES = Arrays.asList(new DriveSpace("drive"), new DriveSpace("appData"));

	@Test
	public void driveRequestsAndEventsRoundTrip() {
		Bundle metadata = new Bundle();
		metadata.putString("title", "notes.txt");
		// Every number differs (1, 2, 3, 40, 50), so two fields read into each other's places give
		// different bytes. The same object is reused by both transfer events.
		TransferProgressData progress = new TransferProgressData(1, 2, ID, 3, 40L, 50L);
		// Shared by AddEventListenerRequest and ChangesAvailableEvent, so both nest a parcelable
		// options object.
		ChangesAvailableOptions changes = new ChangesAvailableOptions(1, 7, true, SPACES);
		// Each value is round-tripped on its own. The leading numbers differ between values, so
		// every class is written with a different first field.
		Parcelable[] values = {
				new AddEventListenerRequest(1, ID, 2, changes, new TransferStateOptions(3, SPACES), new TransferProgressOptions(4, 5)),
				new AuthorizeAccessRequest(1, 1L << 40, ID),
				new CancelPendingActionsRequest(1, Arrays.asList("a", "b")),
				new ChangeResourceParentsRequest(1, ID, Arrays.asList(new DriveId("p1")), Arrays.asList(new DriveId("p2"))),
				new CheckResourceIdsExistRequest(1, Arrays.asList("r1", "r2")),
				new FetchThumbnailRequest(2, ID),
				new FileUploadPreferencesImpl(1, 2, 3, true),
				new GetChangesRequest(1, new ChangeSequenceNumber(99L), 10, SPACES, true),
				new GetDriveIdFromUniqueIdentifierRequest(1, "uid", true),
				new GetMetadataRequest(1, ID, true),
				new GetPermissionsRequest(3, ID),
				new GetPermissionsResponse(1, Arrays.asList(new Permission("me@x", 2), new Permission("you@x", 3)), 7),
				new StreamContentsRequest(4, ID),
				new StringListResponse(1, Arrays.asList("x", "y")),
				new TrashResourceRequest(5, ID),
				new UnsubscribeResourceRequest(6, ID),
				new UntrashResourceRequest(7, ID),
				new UpdateMetadataRequest(1, ID, new MetadataBundle(metadata)),
				new UpdatePermissionRequest(1, ID, "account", 4, true, "tag"),
				new ChangeEvent(1, ID, 3),
				new ChangesAvailableEvent(1, "account", changes),
				new QueryResultEventParcelable(1, new DataHolder(8), true, 9),
				new TransferProgressEvent(1, progress),
				new TransferStateEvent(1, "account", Arrays.asList(progress, new TransferProgressData(1, 6, new DriveId("r2"), 7, 8L, 9L))),
		};
		// The loop stops at the first mismatch, and assertSameBytes puts the class's simple name
		// in the failure message.
		for (Parcelable value : values) {
			assertSameBytes(value, roundTrip(value));
		}
	}

	/** Binders are not marshalled to bytes, so these are checked field by field. */
	@Test
	public void eventsWithBindersRoundTrip() {
		// The same Binder goes into both objects. assertSame below requires the read side to
		// return that very object, not a copy.
		Binder binder = new Binder();
		// The two null arguments check that absent fields come back null rather than as empty
		// objects.
		CompletionEvent event = roundTrip(new CompletionEvent(1, ID, "account", null, null,
				MetadataBundle.zztE(), Arrays.asList("t1", "t2"), 2, binder));
		assertEquals(1, event.mVersionCode);
		// Nested parcelables are compared by their bytes, and plain fields by equals.
		assertSameBytes(ID, event.zzaoz);
		assertEquals("account", event.zzVa);
		assertNull(event.zzapD);
		assertSameBytes(MetadataBundle.zztE(), event.zzapF);
		assertEquals(Arrays.asList("t1", "t2"), event.zzapG);
		assertEquals(2, event.zzBc);
		assertSame(binder, event.zzapH);

		// The binder field is again checked by identity, since it is the only payload besides the
		// version.
		DriveServiceResponse response = roundTrip(new DriveServiceResponse(3, binder));
		assertEquals(3, response.mVersionCode);
		assertSame(binder, response.zzarB);
	}

	@Test
	public void fitnessValuesRoundTrip() {
		DataType type = new DataType("com.example.steps");
		DataSource source = new DataSource(1, type, "source", 2, new Device("maker", "model"), new Application("com.example.app"), "stream");
		Bundle map = new Bundle();
		map.putFloat("walking", 0.5f);
		// The first Value sets every field, including Bundle and array fields; the second leaves
		// them all null. Together they test both the presence and the absence of each optional
		// field.
		Value[] values = {
				new Value(1, 2, true, 1.5f, "text", map, new int[] {1, 2}, new float[] {3f}, new byte[] {4, 5}),
				new Value(1, 1, false, 0f, null, null, null, null, null),
		};
		// The expected value is built again from the same arguments, and its bytes are compared
		// with the copy's.
		DataPoint point = roundTrip(new DataPoint(1, source, 10L, 11L, values, new DataSource(1, type, "original", 3, null, null, null), 12L, 13L));
		assertSameBytes(new DataPoint(1, source, 10L, 11L, values, new DataSource(1, type, "original", 3, null, null, null), 12L, 13L), point);
		// Beyond equal bytes, these lines check that the nested arrays and the Bundle are readable
		// through their accessors.
		assertEquals(2, point.zzuf().length);
		assertArrayEquals(new int[] {1, 2}, point.zzuf()[0].zzuC());
		assertEquals(0.5f, point.zzuf()[0].zzuB().getFloat("walking"), 0f);

		// Two raw points and a one-element source list, so list lengths and order show up in the
		// bytes.
		DataSet set = roundTrip(new DataSet(1, source, type, Arrays.asList(new RawDataPoint(1L, 2L), new RawDataPoint(3L, 4L)), Arrays.asList(source), true));
		assertSameBytes(new DataSet(1, source, type, Arrays.asList(new RawDataPoint(1L, 2L), new RawDataPoint(3L, 4L)), Arrays.asList(source), true), set);
		// Without id 3 the points list is empty, not null.
		assertEquals(new ArrayList<>(), roundTrip(new DataSet(1, source, type, null, null, false)).zzuk());

		// Fitness values with no special cases, checked only by their bytes.
		Parcelable[] others = {
				new Subscription(1, source, type, 1000L, 2),
				new FitnessDataSourcesRequest(1, Arrays.asList(type, new DataType("com.example.heart"))),
				new FitnessUnregistrationRequest(1, source),
		};
		for (Parcelable value : others) {
			assertSameBytes(value, roundTrip(value));
		}
	}

	@Test
	public void unknownFieldIsSkipped() {
		// The parcel is laid out by hand: a version of 4 at id 1, then ids 77 and 78, which
		// GetPermissionsRequest does not read, then the DriveId at id 2.
		Parcel parcel = Parcel.obtain();
		// start marks where the header begins; finishObjectHeader needs it to fill in the object's
		// size once all fields are written.
		int start = ParcelWriter.beginObjectHeader(parcel);
		ParcelWriter.writeInt(parcel, 1, 4);
		ParcelWriter.writeString(parcel, 77, "from a newer writer", false);
		ParcelWriter.writeLong(parcel, 78, 5L);
		ParcelWriter.writeParcelable(parcel, 2, ID, 0, false);
		ParcelWriter.finishObjectHeader(parcel, start);
		// end is taken before rewinding, so the reader's final position can be compared with the
		// true end of the object.
		int end = parcel.dataPosition();
		parcel.setDataPosition(0);

		// To reach id 2, the creator must skip the string and the long by their own sizes.
		GetPermissionsRequest request = GetPermissionsRequest.CREATOR.createFromParcel(parcel);
		assertEquals(4, request.mVersionCode);
		assertSameBytes(ID, request.zzaoz);
		// The reader must stop exactly at the object's end, neither short of it nor past it.
		assertEquals(end, parcel.dataPosition());
		parcel.recycle();
	}

	@Test
	public void overreadThrows() {
		// The object's size ends inside its last field.
		Parcel parcel = Parcel.obtain();
		// writeToParcel, not writeParcelable, so no class name comes first and the object header
		// starts at offset 0, where shrinkObject expects it.
		new ChangeEvent(1, ID, 3).writeToParcel(parcel, 0);
		// The declared size is cut by 4 bytes, so it now ends inside the last field.
		shrinkObject(parcel, 4);
		// The creator must notice that the last field runs past the declared end and throw zza$zza
		// rather than read on.
		assertThrows(zza$zza.class, () -> ChangeEvent.CREATOR.createFromParcel(parcel));
		parcel.recycle();
	}

	@Test
	public void indexOrAppend() {
		List<String> list = new ArrayList<>(Arrays.asList("a", "b"));
		// A separate String instance that equals "b", so an index of 1 shows the lookup uses
		// equals, not identity.
		assertEquals(1, ListUtil.indexOrAppend(new String("b"), list));
		// "c" is missing, so it is appended and its index is the new last one, 2.
		assertEquals(2, ListUtil.indexOrAppend("c", list));
		// null gives -1 and is not added, which the list check below confirms.
		assertEquals(-1, ListUtil.indexOrAppend(null, list));
		assertEquals(Arrays.asList("a", "b", "c"), list);
	}

	/** Lowers the size in the object header at the start of the parcel and rewinds. */
	private static void shrinkObject(Parcel parcel, int by) {
		// The size is the int at offset 4, right after the header's first int. With by = 4, a size
		// of 40 becomes 36.
		parcel.setDataPosition(4);
		int size = parcel.readInt();
		parcel.setDataPosition(4);
		parcel.writeInt(size - by);
		// Rewinds so the creator reads from the start of the object.
		parcel.setDataPosition(0);
	}

	@SuppressWarnings("unchecked")
	private static <T extends Parcelable> T roundTrip(T value) {
		// The parcel is recycled in finally, even when an assertion fails.
		Parcel parcel = Parcel.obtain();
		try {
			// writeParcelable writes the class name first, and readParcelable uses it with this
			// class loader to find the CREATOR.
			parcel.writeParcelable(value, 0);
			parcel.setDataPosition(0);
			T read = (T) parcel.readParcelable(ParcelLayerTest.class.getClassLoader());
			// Position equal to size means the reader used every byte written. A creator that
			// stops early or reads past the end fails here.
			assertEquals(parcel.dataSize(), parcel.dataPosition());
			return read;
		} finally {
			parcel.recycle();
		}
	}

	private static void assertSameBytes(Parcelable expected, Parcelable actual) {
		// The class is checked first because writeToParcel writes no class name, so two different
		// classes could produce equal bytes.
		assertEquals(expected.getClass(), actual.getClass());
		assertArrayEquals(expected.getClass().getSimpleName(), bytes(expected), bytes(actual));
	}

	/**
	 * Bytes from writeToParcel alone, without the class-name prefix that writeParcelable adds.
	 */
	private static byte[] bytes(Parcelable value) {
		Parcel parcel = Parcel.obtain();
		try {
			value.writeToParcel(parcel, 0);
			return parcel.marshall();
		} finally {
			parcel.recycle();
		}
	}
}
