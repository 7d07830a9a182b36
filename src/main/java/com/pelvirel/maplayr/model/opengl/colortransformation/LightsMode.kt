package com.pelvirel.maplayr.model.opengl.colortransformation

import android.os.Parcel
import android.os.Parcelable
import android.util.Range
import com.pelvirel.maplayr.livedata.ChangingLiveData
import com.pelvirel.maplayr.livedata.FixedLiveData
import com.pelvirel.maplayr.livedata.LiveData
import com.pelvirel.maplayr.livedata.map
import com.pelvirel.maplayr.livedata.zipWith
import java.util.concurrent.TimeUnit

/**
 * Represents the light intensity for different lighting modes.
 */
sealed class LightsMode : Parcelable {
    /**
     * Lights at a constant intensity, whatever the phase.
     *
     * @property intensity Defines the condition of the lights.
     */
    data class Fixed(
        val intensity: Float,
    ) : LightsMode() {
        private constructor(parcel: Parcel) : this(parcel.readFloat())

        override fun getIntensityLiveData(
            colorTransformationPhaseLiveData: LiveData<Float?>,
        ): LiveData<Float> = FixedLiveData(intensity)

        override fun describeContents() = 0

        override fun writeToParcel(parcel: Parcel, flags: Int) {
            parcel.writeFloat(intensity)
        }

        companion object CREATOR : Parcelable.Creator<Fixed> {
            override fun createFromParcel(parcel: Parcel) = Fixed(parcel)

            override fun newArray(size: Int) = arrayOfNulls<Fixed>(size)
        }
    }

    /**
     * Lights are "turned on" when the phase is within the [phaseRange].
     *
     * @property phaseRange       Phases bound to the lights being "turned on".
     * @property interval         Interval between 2 checks.
     * @property timeUnit         Time unit.
     */
    data class ColorTransformationPhaseRange(
        val phaseRange: Range<Float>,
        val interval: Long = 30,
        val timeUnit: TimeUnit = TimeUnit.SECONDS,
    ) : LightsMode() {
        /**
         * Fields are read in the exact order writeToParcel writes them: lower, upper, interval,
         * then time unit ordinal.
         */
        private constructor(parcel: Parcel) : this(
            Range(parcel.readFloat(), parcel.readFloat()),
            parcel.readLong(),
            TimeUnit.values()[parcel.readInt()]
        )

        /**
         * The timer emits every interval even when the phase does not change, so the range is
         * re-evaluated periodically. Its own value is discarded.
         */
        override fun getIntensityLiveData(
            colorTransformationPhaseLiveData: LiveData<Float?>,
        ): LiveData<Float> =
            ChangingLiveData(interval, timeUnit) { }
                .zipWith(colorTransformationPhaseLiveData)
                .map { (_, phase) ->
                    if (phase != null && phaseRange.contains(phase)) 1f else 0f
                }

        override fun describeContents() = 0

        override fun writeToParcel(parcel: Parcel, flags: Int) {
            parcel.writeFloat(phaseRange.lower)
            parcel.writeFloat(phaseRange.upper)
            parcel.writeLong(interval)
            // The ordinal is written instead of the name, which keeps the parcel compact but ties
            // it to the enum's declaration order.
            parcel.writeInt(timeUnit.ordinal)
        }

        companion object CREATOR : Parcelable.Creator<ColorTransformationPhaseRange> {
            override fun createFromParcel(parcel: Parcel) = ColorTransformationPhaseRange(parcel)

            override fun newArray(size: Int) = arrayOfNulls<ColorTransformationPhaseRange>(size)
        }
    }

    /**
     * Light intensity derived from the color transformation phase.
     */
    internal abstract fun getIntensityLiveData(
        colorTransformationPhaseLiveData: LiveData<Float?>,
    ): LiveData<Float>
}
