/*
 * Empty base type for chat events, declaring no fields or methods.
 */
package com.solvevex.chatmjlibrary.event;

public class BaseEvent {

}
