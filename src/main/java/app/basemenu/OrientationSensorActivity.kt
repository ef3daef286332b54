/*
 * Keeps device orientation angles current for subclasses by combining accelerometer and
 * magnetometer readings. Sensors are registered in onCreate and unregistered in each onPause. They
 * are registered again in each onResume except the first, which follows onCreate directly. Every
 * event stores the latest reading of its sensor. Once both sensors have reported, each event
 * recomputes the rotation matrix and writes the angles into orientationAngles.
 */
package app.basemenu

import android.content.Context
import android.hardware.Sensor
import android.hardware.SensorEvent
import android.hardware.SensorEventListener
import android.hardware.SensorManager
import android.os.Bundle
import app.ui.base.LocaleActivity

open class OrientationSensorActivity : LocaleActivity(), SensorEventListener {


    /**
     * Lazy so the system service is looked up only after the activity exists, on the first
     * registration.
     */
    private val sensorManager by lazy {
        getSystemService(Context.SENSOR_SERVICE) as SensorManager
    }
    private val accelerometerReading = FloatArray(3)
    private val magnetometerReading = FloatArray(3)

    private val rotationMatrix = FloatArray(9)
    /**
     * Updated in place with azimuth, pitch and roll in radians as produced by
     * SensorManager.getOrientation. It stays all zeros until both sensors have delivered at least
     * one event.
     */
    val orientationAngles = FloatArray(3)

    private var hasAccelerometerReading = false
    private var hasMagnetometerReading = false
    /**
     * Prevents a second registration on the first onResume, since onCreate has already registered
     * the listener.
     */
    private var firstResume = true

    override fun onResume() {
        super.onResume()
        if (!firstResume) {
            registerSensors()
        } else {
            firstResume = false
        }
    }

    override fun onPause() {
        super.onPause()
        sensorManager.unregisterListener(this)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        registerSensors()
    }

    /**
     * A sensor the device lacks is skipped. If either sensor is missing, orientationAngles is
     * never updated.
     */
    fun registerSensors() {
        sensorManager.getDefaultSensor(Sensor.TYPE_ACCELEROMETER)?.also { accelerometer ->
            sensorManager.registerListener(
                this,
                accelerometer,
                SensorManager.SENSOR_DELAY_NORMAL,
                SensorManager.SENSOR_DELAY_UI
            )
        }
        sensorManager.getDefaultSensor(Sensor.TYPE_MAGNETIC_FIELD)?.also { magneticField ->
            sensorManager.registerListener(
                this,
                magneticField,
                SensorManager.SENSOR_DELAY_NORMAL,
                SensorManager.SENSOR_DELAY_UI
            )
        }
    }

    final override fun onSensorChanged(event: SensorEvent) {
        if (event.sensor.type == Sensor.TYPE_ACCELEROMETER) {
            // Only the first three values (x, y, z) are kept.
            System.arraycopy(event.values, 0, accelerometerReading, 0, accelerometerReading.size)
            hasAccelerometerReading = true
        } else if (event.sensor.type == Sensor.TYPE_MAGNETIC_FIELD) {
            System.arraycopy(event.values, 0, magnetometerReading, 0, magnetometerReading.size)
            hasMagnetometerReading = true
        }
        if (hasAccelerometerReading && hasMagnetometerReading) {
            // The inclination matrix is not needed, hence the null argument.
            SensorManager.getRotationMatrix(
                rotationMatrix,
                null,
                accelerometerReading,
                magnetometerReading
            )
            SensorManager.getOrientation(rotationMatrix, orientationAngles)
        }
    }

    final override fun onAccuracyChanged(sensor: Sensor, accuracy: Int) {

    }
}
