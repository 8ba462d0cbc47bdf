package com.elrador.proeightgame;

public class Main {
}
