/*
 * Stand-in for BasePresenter of Google's todo-mvp sample
 * (com.example.android.architecture.blueprints.todoapp, copied into the original app, not served by
 * any registry), written for this app: the presenters implement start(), which begins their work.
 */
package com.example.android.architecture.blueprints.todoapp

interface BasePresenter {

    fun start()
}
