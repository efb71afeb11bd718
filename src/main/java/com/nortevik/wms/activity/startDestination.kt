/*
 * Chooses which screen PhysicalActivity's navigation graph opens first.
 */
package com.nortevik.wms.activity

enum class startDestination{
        MENU, ADJUSTMENT
}
