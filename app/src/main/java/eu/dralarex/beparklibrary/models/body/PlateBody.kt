/*
 * Wraps one plate string for Gson; the no-arg constructor leaves it null.
 */
package eu.dralarex.beparklibrary.models.body

import com.google.gson.annotations.Expose

class PlateBody() {

    @Expose
    var plate: String? = null

    constructor(plate :String): this(){
        this.plate = plate
    }
}
