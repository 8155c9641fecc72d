/*
 * Three distinct integer codes, one each for car entry, car exit and pedestrian.
 */
package eu.dralarex.beparklibrary.models.project

object AccessGateButtonConstants {

    const val ACCESS_GATE_BUTTON_ENTER_CAR = 1
    const val ACCESS_GATE_BUTTON_OUT_CAR = 2
    const val ACCESS_GATE_BUTTON_PEDESTRIAN = 3

}
