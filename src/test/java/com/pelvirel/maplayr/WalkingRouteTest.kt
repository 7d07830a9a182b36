/*
 * Builds a four-vertex PathNetwork by hand from Web Mercator map points and asks it for directions
 * from vertex 0 to vertex 2. The route must have the length of the cheaper side, and its points
 * must pass through vertex 1 but not vertex 3.
 */
package com.pelvirel.maplayr

import com.pelvirel.maplayr.model.coordinate.GeographicCoordinate
import com.pelvirel.maplayr.model.coordinate.projection.MapProjection
import com.pelvirel.maplayr.model.routes.Edge
import com.pelvirel.maplayr.model.routes.PathGraph
import com.pelvirel.maplayr.model.routes.PathNetwork
import com.pelvirel.maplayr.model.routes.Vertex
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/**
 * The walking route on the map: directions between two places follow the park's path network by
 * its shortest way.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class WalkingRouteTest {
    @Test
    fun routeTakesTheShortestWayThroughThePaths() {
        val projection = MapProjection.WebMercator
        fun point(latitude: Double, longitude: Double) = projection.geographicToMapPoint(GeographicCoordinate(latitude, longitude))
        // A square of paths from the gate (0) to the ride (2): via 1 is 100 m, via 3 is 300 m.
        val vertices = listOf(
            Vertex(point(41.480, -82.690)),
            Vertex(point(41.480, -82.689)),
            Vertex(point(41.481, -82.689)),
            Vertex(point(41.481, -82.690)),
        )
        // Each edge's cost is the metres argument, not a length measured from its coordinates. All
        // four sides span 0.001 degrees, yet the route through 1 costs 50 + 50 = 100 and the route
        // through 3 costs 150 + 150 = 300.
        fun edge(from: Int, to: Int, metres: Double) =
            Edge(from, to, vertices[from].coordinate, vertices[to].coordinate, metres)
        val network = PathNetwork(
            PathGraph(vertices, listOf(edge(0, 1, 50.0), edge(1, 2, 50.0), edge(0, 3, 150.0), edge(3, 2, 150.0))),
            projection
        )

        // The start and the single destination are the coordinates of vertices 0 and 2.
        val route = network.calculateDirections(
            GeographicCoordinate(41.480, -82.690),
            listOf(GeographicCoordinate(41.481, -82.689))
        )!!

        // The distance equals the sum of the chosen edges' metres, 100, not the 300 of the other
        // side.
        assertEquals(100.0, route.distance, 0.001)
        assertTrue(route.pointsAlongRoute.contains(vertices[1].coordinate))
        assertTrue(!route.pointsAlongRoute.contains(vertices[3].coordinate))
    }
}
