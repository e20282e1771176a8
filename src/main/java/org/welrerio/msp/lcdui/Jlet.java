package org.welrerio.msp.lcdui;

import javax.microedition.midlet.MIDlet;

/**
 * The MIDlet a game extends; DisplayManager shows its screens on this MIDlet's Display.
 */
public abstract class Jlet extends MIDlet
{
}
