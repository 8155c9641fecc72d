/*
 * Converts a loosely typed response object into a ParkingGeneral. Gson turns the object into a
 * JSON tree, takes the object under "data", and decodes each known key into its model type one
 * after another. Only the pictures step is guarded, so a malformed pictures entry is logged and
 * left null while the rest of the result is kept.
 */
package eu.dralarex.beparklibrary.mapper

import android.util.Log

import com.google.gson.Gson

import eu.dralarex.beparklibrary.models.Response.Address
import eu.dralarex.beparklibrary.models.Response.ParkingGeneral
import eu.dralarex.beparklibrary.models.Response.PhotoWrapper
import eu.dralarex.beparklibrary.models.Response.access.AccessGate
import eu.dralarex.beparklibrary.models.Response.access.Descriptions
import eu.dralarex.beparklibrary.models.Response.access.SpokenName

object DralarexMapper {
    private val KEY_DATA = "data"
    private val KEY_ID = "id"
    private val KEY_PARKING_NAME = "parkingName"
    private val KEY_GATES = "gates"
    private val KEY_PARKING_PICTURES = "parkingPictures"
    private val KEY_ADDRESS = "address"
    private val KEY_ACCESS_DESCRIPTIONS = "access_descriptions"

    /**
     * Returns a new ParkingGeneral each time it completes. name, activeSession and spokenName are
     * never set here and stay null.
     */
    fun getParkingDetails(response: Any): ParkingGeneral? {
        val parkingGeneral = ParkingGeneral()
        val gson = Gson()
        // toJsonTree lets any input shape, such as a map from a generic response, be walked as
        // JSON.
        val jsonObject = gson.toJsonTree(response)
        val jsonData = jsonObject.asJsonObject.getAsJsonObject(KEY_DATA)

        parkingGeneral.id = jsonData.get(KEY_ID).asInt
        var json = jsonData.get(KEY_PARKING_NAME)
        parkingGeneral.parkingName = gson.fromJson(json, SpokenName::class.java)
        json = jsonData.get(KEY_GATES)
        parkingGeneral.gates = gson.fromJson<AccessGate>(json, AccessGate::class.java)
        json = jsonData.get(KEY_ADDRESS)
        parkingGeneral.address = gson.fromJson<Address>(json, Address::class.java)
        parkingGeneral.parkingPictures = null
        try {
            json = jsonData.get(KEY_PARKING_PICTURES)
            parkingGeneral.parkingPictures = gson.fromJson(json, PhotoWrapper::class.java)
        } catch (e: Exception) {
            e.printStackTrace()
            Log.e("E", "error we try to get parking picture: " + e.message)
        }

        json = jsonData.get(KEY_ACCESS_DESCRIPTIONS)
        parkingGeneral.accessDescriptions = gson.fromJson<Descriptions>(json, Descriptions::class.java)

        return parkingGeneral
    }
}
