package map

import android.view.ViewGroup
import android.widget.TextView
import com.pelvirel.maplayr.androidLayer.annotation.CoordinateAnnotationLayer
import com.pelvirel.maplayr.androidLayer.annotation.CoordinateAnnotationViewHolder
import com.pelvirel.maplayr.model.coordinate.GeographicCoordinate

/**
 * The park map's annotation adapter (the app component hands a new one to each
 * CoordinateAnnotationLayer it builds): each annotation is a [MapElement], placed at its coordinate and shown as a
 * label with its POI's name, or with the number of POIs of a cluster.
 */
class ParkMapAnnotationAdapter : CoordinateAnnotationLayer.Adapter<MapElement> {

    override fun annotationLocation(element: MapElement): GeographicCoordinate = element.coordinate

    override fun createView(parent: ViewGroup, viewType: Int): CoordinateAnnotationViewHolder =
        object : CoordinateAnnotationViewHolder(TextView(parent.context)) {}

    override fun bindView(coordinateAnnotationViewHolder: CoordinateAnnotationViewHolder, element: MapElement) {
        (coordinateAnnotationViewHolder.view as TextView).text =
            if (element.pois.size == 1) MapElement.summary(element) else element.pois.size.toString()
    }
}
