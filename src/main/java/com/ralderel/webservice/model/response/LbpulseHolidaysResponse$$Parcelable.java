/*
 * Flattens a LbpulseHolidaysResponse into an Android Parcel and rebuilds it, wrapping the object
 * so it can be passed wherever a Parcelable is expected. writeToParcel and CREATOR each start a
 * fresh IdentityCollection and hand off to the static write and read. These two must keep the same
 * field order: an identity int, the holiday summary, then projects, holiday types and user
 * holidays, each list written as a count followed by its items. The identity map lets a response
 * already seen in the same pass be written, and read back, as just its id.
 */
package com.ralderel.webservice.model.response;

import android.os.Parcel;
import android.os.Parcelable;

import com.ralderel.model.EmployeeProject;
import com.ralderel.model.HolidayType;
import com.ralderel.model.MyVacationModel;

import org.parceler.ParcelerRuntimeException;
import org.parceler.ParcelWrapper;
import org.parceler.IdentityCollection;

public class LbpulseHolidaysResponse$$Parcelable
    implements Parcelable, ParcelWrapper<com.ralderel.webservice.model.response.LbpulseHolidaysResponse>
{
    /**
     * Android's entry point for unparceling; each call gets its own identity map, so ids from one
     * parcel never resolve against objects from another.
     */
    public static final Parcelable.Creator<com.ralderel.webservice.model.response.LbpulseHolidaysResponse$$Parcelable> CREATOR
            = new Creator<LbpulseHolidaysResponse$$Parcelable>()
    {

        @Override
        public LbpulseHolidaysResponse$$Parcelable createFromParcel(Parcel parcel)
        {
            return new LbpulseHolidaysResponse$$Parcelable(read(parcel, new IdentityCollection()));
        }

        @Override
        public LbpulseHolidaysResponse$$Parcelable[] newArray(int i)
        {
            return new LbpulseHolidaysResponse$$Parcelable[i];
        }
    };

    /**
     * The object that writeToParcel parcels and getParcel returns; a wrapper built by CREATOR
     * holds the freshly read response.
     */
    private LbpulseHolidaysResponse lbpulseHolidaysResponse;
    @Override public LbpulseHolidaysResponse getParcel(){
        return lbpulseHolidaysResponse;
    }

    public LbpulseHolidaysResponse$$Parcelable(LbpulseHolidaysResponse
                                                       response)
    {
        lbpulseHolidaysResponse = response;
    }

    public static LbpulseHolidaysResponse read(Parcel
                                                       parcel, IdentityCollection
                                                       identityMap)
    {
        int identity = parcel.readInt();
        // an instance with this id was already read (or is still being read)
        if(identityMap.containsKey(identity)){
            if(identityMap.isReserved(identity)){
                throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
            }
            return (LbpulseHolidaysResponse) identityMap.get(identity);
        }int reservedId = identityMap.reserve();
        LbpulseHolidaysResponse response = new LbpulseHolidaysResponse();
        identityMap.put(reservedId, response);
        // The summary's bytes come from UserHolidaySummary's own writeToParcel through
        // writeParcelable, so readParcelable rebuilds it with that class's CREATOR, not with
        // UserHolidaySummary$$Parcelable.
        response.setUserHolidaySummary((UserHolidaySummary)((Parcelable) parcel.readParcelable(LbpulseHolidaysResponse$$Parcelable.class.getClassLoader())));
        int projectCount = parcel.readInt();
        java.util.ArrayList projects;
        // A negative count stands for a null list, which write records as -1, so null and empty
        // lists stay distinct: count 0 gives an empty ArrayList, count -1 gives null.
        if(projectCount < (0)){
            projects = null;
        } else{
            projects = new java.util.ArrayList(projectCount);
            for(int i = 0;i < projectCount;i++){
                EmployeeProject project = (EmployeeProject)((Parcelable) parcel.readParcelable(LbpulseHolidaysResponse$$Parcelable.class.getClassLoader()));
                projects.add(project);
            }
        }
        response.setProjects(projects);
        // Same count-then-items scheme as projects; the order of the three lists here must match
        // write exactly, or every later read is misaligned.
        int holidayTypeCount = parcel.readInt();
        java.util.ArrayList holidayTypes;
        if(holidayTypeCount < (0)){
            holidayTypes = null;
        } else{
            holidayTypes = new java.util.ArrayList(holidayTypeCount);
            for(int i = 0;i < holidayTypeCount;i++){
                HolidayType holidayType = (HolidayType)((Parcelable) parcel.readParcelable(LbpulseHolidaysResponse$$Parcelable.class.getClassLoader()));
                holidayTypes.add(holidayType);
            }
        }
        response.setHolidayTypes(holidayTypes);
        int userHolidayCount = parcel.readInt();
        java.util.ArrayList userHolidays;
        if(userHolidayCount < (0)){
            userHolidays = null;
        } else{
            userHolidays = new java.util.ArrayList(userHolidayCount);
            for(int i = 0;i < userHolidayCount;i++){
                MyVacationModel userHoliday = (MyVacationModel)((Parcelable) parcel.readParcelable(LbpulseHolidaysResponse$$Parcelable.class.getClassLoader()));
                userHolidays.add(userHoliday);
            }
        }
        response.setUserHolidays(userHolidays);
        // Binding the parcel's identity to the finished response lets later lookups of the same id
        // return this instance.
        identityMap.put(identity, response);
        return response;
    }

    public static void write(LbpulseHolidaysResponse
                                     response, Parcel parcel, int
                                     flags, IdentityCollection
                                     identityMap)
    {
        int identity = identityMap.getKey(response);
        // -1 from getKey means the response is not yet in this map; any other value means it was
        // written earlier in this pass, so only its id goes out.
        if(identity != (-1)){
            parcel.writeInt(identity);
        } else{
            identity = identityMap.put(response);
            parcel.writeInt(identity);
            parcel.writeParcelable(response.getUserHolidaySummary(), flags);
            if(response.getProjects() == null){
                parcel.writeInt(-1);
            } else{
                // For example, two projects are written as 2, project, project; read uses that 2
                // to size its list and its loop.
                parcel.writeInt(response.getProjects().size());
                for(EmployeeProject project: response.getProjects()){
                    parcel.writeParcelable(project, flags);
                }
            }if(response.getHolidayTypes() == null){
                parcel.writeInt(-1);
            } else{
                parcel.writeInt(response.getHolidayTypes().size());
                for(HolidayType holidayType: response.getHolidayTypes()){
                    parcel.writeParcelable(holidayType, flags);
                }
            }if(response.getUserHolidays() == null){
                parcel.writeInt(-1);
            } else{
                parcel.writeInt(response.getUserHolidays().size());
                for(MyVacationModel userHoliday: response.getUserHolidays()){
                    parcel.writeParcelable(userHoliday, flags);
                }
            }
        }
    }

    @Override public int describeContents(){
        return 0;
    }

    @Override public void writeToParcel(Parcel
                                                parcel, int flags)
    {
        write(lbpulseHolidaysResponse, parcel, flags, new IdentityCollection());
    }
}
