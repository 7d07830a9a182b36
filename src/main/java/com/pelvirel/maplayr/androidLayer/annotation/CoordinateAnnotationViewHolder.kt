/*
 * Holds the view that the annotation layer attaches, pools and binds.
 */
package com.pelvirel.maplayr.androidLayer.annotation

import android.view.View

abstract class CoordinateAnnotationViewHolder(val view: View)
