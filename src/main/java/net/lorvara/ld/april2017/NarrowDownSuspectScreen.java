/*
 * Runs the main workday screen: a 6 by 6 grid of citizen faces narrowed by toggleable gender,
 * hair, age, height and weight filters, a clock, and an icon for each open mission brief. Each
 * toggle flips one flag and calls reevaluateFaces, which refills faceGrid from
 * GameState.instance.faces through filterFace and records the full match count in maxFaces. render
 * advances game time, fires due GameState events, ends the day once time passes 96, and rebuilds
 * _hitRegions on every frame. processMouseClick uses those regions and the grid to open dossiers,
 * briefs or toggles.
 */
package net.lorvara.ld.april2017;

import java.awt.Color;
import java.awt.Font;
import java.awt.Graphics2D;
import java.awt.Rectangle;
import java.awt.event.KeyEvent;
import java.awt.event.MouseEvent;
import java.awt.image.BufferedImage;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.List;

import javax.imageio.ImageIO;

public class NarrowDownSuspectScreen implements GameScreen {

    /**
     * Set by the constructor, so it refers to the most recently built screen.
     */
    public static NarrowDownSuspectScreen Instance;

    private BufferedImage _backgroundImage;
    private ClockRenderer _clockRenderer;

    /**
     * Holds up to 36 matching faces in filter order. Index i is drawn in column i / 6 and row i %
     * 6, so the grid fills top to bottom before moving right.
     */
    public Face[] faceGrid; // Keeps track of the currently searched faces

    public List<MissionBrief> _missions = null;

    /**
     * Accumulates deltaTime between game-time steps.
     */
    private long time = 0;
    /**
     * Counted in ten-minute steps from midnight, so 48 is 8:00 and 96 is 16:00.
     */
    public int gameTime = 48;

    /**
     * Rebuilt on every render: the filter toggles first, then one region per mission icon.
     */
    public List<HitRegion> _hitRegions = new ArrayList<>();

    /**
     * Every filter flag starts true, so at first no face is excluded.
     */
    private boolean _selectedMale = true, _selectedFemale = true;
    private boolean _selectedHair1 = true, _selectedHair2 = true, _selectedHair3 = true, _selectedHair4 = true, _selectedHair5 = true, _selectedHair6 = true;
    private boolean _selectedWeight1 = true, _selectedWeight2 = true, _selectedWeight3 = true, _selectedWeight4 = true;
    private boolean _selectedHeight1 = true, _selectedHeight2 = true, _selectedHeight3 = true, _selectedHeight4 = true;
    private boolean _selectedAge1 = true, _selectedAge2 = true, _selectedAge3 = true, _selectedAge4 = true;


    /**
     * faceGrid must exist before reevaluateFaces runs, because that method clears and fills it.
     * The day counter is advanced only after the background and clock are set up.
     */
    public NarrowDownSuspectScreen() {
        Instance = this;
        faceGrid = new Face[36];
        _missions = new ArrayList<>();

        reevaluateFaces();

        // If loading fails, the exception is printed and both _backgroundImage and _clockRenderer
        // stay null.
        try (InputStream is = TitleScreen.class.getResourceAsStream("/res/workplace.png")) {
            _backgroundImage = ImageIO.read(is);
            _clockRenderer = new ClockRenderer();
        } catch (Exception e) {
            System.out.println("Heyo - Couldn't find the resource file");
            e.printStackTrace();
        }

        GameState.instance.goNextDay();
    }

    /**
     * Each region is an 80 by 20 box over one option row drawn by drawOptions, and clicking it
     * flips that row's flag and refilters the grid at once. The list is cleared first, so calling
     * this on every frame does not pile up duplicate regions.
     */
    public void createHitRegions() {
        _hitRegions.clear();
        _hitRegions.add(new HitRegion(new Rectangle(475, 105, 80, 20), new TriggerFunction() {
            public void trigger() {
                _selectedMale = !_selectedMale;
                reevaluateFaces();
            }
        }));
        _hitRegions.add(new HitRegion(new Rectangle(475, 125, 80, 20), new TriggerFunction() {
            public void trigger() {
                _selectedFemale = !_selectedFemale;
                reevaluateFaces();
            }
        }));

        _hitRegions.add(new HitRegion(new Rectangle(595, 105, 80, 20), new TriggerFunction() {
            public void trigger() {
                _selectedHair1 = !_selectedHair1;
                reevaluateFaces();
            }
        }));
        _hitRegions.add(new HitRegion(new Rectangle(595, 125, 80, 20), new TriggerFunction() {
            public void trigger() {
                _selectedHair2 = !_selectedHair2;
                reevaluateFaces();
            }
        }));
        _hitRegions.add(new HitRegion(new Rectangle(595, 145, 80, 20), new TriggerFunction() {
            public void trigger() {
                _selectedHair3 = !_selectedHair3;
                reevaluateFaces();
            }
        }));
        _hitRegions.add(new HitRegion(new Rectangle(595, 165, 80, 20), new TriggerFunction() {
            public void trigger() {
                _selectedHair4 = !_selectedHair4;
                reevaluateFaces();
            }
        }));
        _hitRegions.add(new HitRegion(new Rectangle(595, 185, 80, 20), new TriggerFunction() {
            public void trigger() {
                _selectedHair5 = !_selectedHair5;
                reevaluateFaces();
            }
        }));
        _hitRegions.add(new HitRegion(new Rectangle(595, 205, 80, 20), new TriggerFunction() {
            public void trigger() {
                _selectedHair6 = !_selectedHair6;
                reevaluateFaces();
            }
        }));

        _hitRegions.add(new HitRegion(new Rectangle(475, 380, 80, 20), new TriggerFunction() {
            public void trigger() {
                _selectedWeight1 = !_selectedWeight1;
                reevaluateFaces();
            }
        }));
        _hitRegions.add(new HitRegion(new Rectangle(475, 400, 80, 20), new TriggerFunction() {
            public void trigger() {
                _selectedWeight2 = !_selectedWeight2;
                reevaluateFaces();
            }
        }));
        _hitRegions.add(new HitRegion(new Rectangle(475, 420, 80, 20), new TriggerFunction() {
            public void trigger() {
                _selectedWeight3 = !_selectedWeight3;
                reevaluateFaces();
            }
        }));
        _hitRegions.add(new HitRegion(new Rectangle(475, 440, 80, 20), new TriggerFunction() {
            public void trigger() {
                _selectedWeight4 = !_selectedWeight4;
                reevaluateFaces();
            }
        }));

        _hitRegions.add(new HitRegion(new Rectangle(475, 275, 80, 20), new TriggerFunction() {
            public void trigger() {
                _selectedHeight1 = !_selectedHeight1;
                reevaluateFaces();
            }
        }));
        _hitRegions.add(new HitRegion(new Rectangle(475, 295, 80, 20), new TriggerFunction() {
            public void trigger() {
                _selectedHeight2 = !_selectedHeight2;
                reevaluateFaces();
            }
        }));
        _hitRegions.add(new HitRegion(new Rectangle(475, 315, 80, 20), new TriggerFunction() {
            public void trigger() {
                _selectedHeight3 = !_selectedHeight3;
                reevaluateFaces();
            }
        }));
        _hitRegions.add(new HitRegion(new Rectangle(475, 335, 80, 20), new TriggerFunction() {
            public void trigger() {
                _selectedHeight4 = !_selectedHeight4;
                reevaluateFaces();
            }
        }));

        _hitRegions.add(new HitRegion(new Rectangle(475, 170, 80, 20), new TriggerFunction() {
            public void trigger() {
                _selectedAge1 = !_selectedAge1;
                reevaluateFaces();
            }
        }));
        _hitRegions.add(new HitRegion(new Rectangle(475, 190, 80, 20), new TriggerFunction() {
            public void trigger() {
                _selectedAge2 = !_selectedAge2;
                reevaluateFaces();
            }
        }));
        _hitRegions.add(new HitRegion(new Rectangle(475, 210, 80, 20), new TriggerFunction() {
            public void trigger() {
                _selectedAge3 = !_selectedAge3;
                reevaluateFaces();
            }
        }));
        _hitRegions.add(new HitRegion(new Rectangle(475, 230, 80, 20), new TriggerFunction() {
            public void trigger() {
                _selectedAge4 = !_selectedAge4;
                reevaluateFaces();
            }
        }));
    }

    /**
     * Runs and removes every event whose finish time equals gameTime exactly. An event whose time
     * has already passed without an exact match is never run here.
     */
    public void checkForEvents(int gameTime) {
        // each gameTime step is ten minutes
        System.out.println("Checking for events at " + gameTime / 6 + " : " + gameTime % 6 * 10);

        // Due events are collected and removed only after the loop, because removing them while
        // the for-each loop is still walking the list would change that list mid-iteration.
        List<GameEvent> removeEvents = new ArrayList<>();

        for(GameEvent e : GameState.instance.getGameEvents()) {
            System.out.println("Event at " + e.getTimeFinished() / 6 + " : " + (e.getTimeFinished() % 6) * 10);
            if(gameTime == e.getTimeFinished()) {
                System.out.println("Executing " + e);
                e.executeTask();
                removeEvents.add(e);

                // Only interrogation events bring up a message screen; any other event just runs
                // its task.
                if(e instanceof InterrogationEvent) {
                    InterrogationEvent event = (InterrogationEvent)e;
                    Window.instance.getGameRenderer().showScreen(new MessageScreen("Message from BIG", "Interrogation of " + event.getTestimony().reporter.getName() + " complete" ));
                }

            }
        }

        GameState.instance.getGameEvents().removeAll(removeEvents);

    }

    @Override
    public void render(BufferedImage buffer, long deltaTime, GameRenderer renderer) {

        // Once the accumulated time goes over 2000, one ten-minute step passes and the counter
        // restarts at zero, discarding the overshoot. GameState's time of day is updated before
        // events are checked.
        this.time += deltaTime;
        if(this.time > 2000) {
            this.time = 0;
            this.gameTime++;
            GameState.instance.timeOfDay = this.gameTime;
            checkForEvents(this.gameTime);
        }

        // Once past 16:00 the day ends: more than four missions left or a score of zero or less is
        // game over, anything else goes to the day-over screen.
        if(gameTime > 96) {
            if ( GameState.instance.score <= 0 || _missions.size() > 4 ) {
                Window.instance.getGameRenderer().showScreen(new GameOverScreen());
            } else {
                Window.instance.getGameRenderer().showScreen(new DayOverScreen());
            }
        }


        Graphics2D g = buffer.createGraphics();

        g.drawImage(_backgroundImage, 0, 0, null);

        // The clock gets hours as gameTime / 6 and minutes as (gameTime % 6) * 10, so 53 shows
        // 8:50.
        _clockRenderer.renderClock(g, 600, 545, gameTime / 6, (gameTime % 6) * 10, GameState.instance.day);

        int xo = 82;
        int yo = 78;

        // Slot x * 6 + y is drawn at (82 + 64x, 78 + 64y); for example, slot 7 lands in column 1,
        // row 1 at (146, 142). Empty slots are skipped.
        for (int x = 0; x < 6; x++) {
            for (int y = 0; y < 6; y++) {
                if (faceGrid[x * 6 + y] != null) {
                    FaceRenderer.renderFace(faceGrid[x * 6 + y], g, xo + x * 64, yo + y * 64, 64);
                }
            }
        }

        // When more faces match than the 36 slots can hold, the grid is covered over and only the
        // total number of matching faces is shown.
        if ( maxFaces > faceGrid.length ) {
            g.setColor(Color.DARK_GRAY);
            g.fillRect(xo, yo, 64 * 6, 64 * 6);
            g.setColor(Color.RED);
            g.drawString("TOO MANY FACES", 120, 170);
            g.drawString("PLEASE NARROW ", 120, 200);
            g.drawString("DOWN SEARCH ", 120, 230);
            g.drawString("PARAMETERS", 120, 260);
            g.drawString("MATCHING CITIZENS ", 120, 340);
            g.drawString("" + maxFaces, 240, 380);
        }

        int midX = 600;
        // The hair column is drawn at x 600 and the other columns at x 480, which lines up with
        // the hit regions at x 595 and 475.
        drawOptions(midX, 120, new String[] { Face.HAIR_COLOUR.Black.toString(), Face.HAIR_COLOUR.Brown.toString(), Face.HAIR_COLOUR.Blonde.toString(), Face.HAIR_COLOUR.Green.toString(), Face.HAIR_COLOUR.Red.toString(), Face.HAIR_COLOUR.Blue.toString() }, new boolean[] { _selectedHair1, _selectedHair2, _selectedHair3, _selectedHair4, _selectedHair5, _selectedHair6 }, g);
        midX -= 120;
        // These arrays hold six flags for four labels; drawOptions reads only as many flags as
        // there are labels.
        drawOptions(midX, 185, new String[] { ">20", "20-29", "30-39", "40+" }, new boolean[] { _selectedAge1, _selectedAge2, _selectedAge3, _selectedAge4, true, true }, g);
        drawOptions(midX, 290, new String[] { ">160", "160-170", "170-180", "180+" }, new boolean[] { _selectedHeight1, _selectedHeight2, _selectedHeight3, _selectedHeight4, true, true }, g);
        drawOptions(midX, 395, new String[] { ">70kg", "70-79kg", "80-89kg", "90+kg" }, new boolean[] { _selectedWeight1, _selectedWeight2, _selectedWeight3, _selectedWeight4 }, g);
        drawOptions(midX, 120, new String[] { "Male", "Female" }, new boolean[] { _selectedMale, _selectedFemale}, g);

        // Regions are rebuilt here, after the options are drawn, and the mission regions are
        // appended below them. A click is therefore handled against the layout from the last frame
        // drawn.
        createHitRegions();

        for (int i = 0; i < _missions.size(); i++) {

            renderer.drawSprite(45, 540 + (i * 30), g, GameRenderer.Sprite.Manual);
            // A copy of i that the anonymous class can capture, since the loop variable changes on
            // each pass.
            final int missionIndex = i;
            _hitRegions.add(new HitRegion(new Rectangle(45, 540 + (i * 30), 30, 30), new TriggerFunction() {
                @Override
                public void trigger() {
                    Window.instance.getGameRenderer().showScreen(new MissionRenderer(_missions.get(missionIndex)));
                }}, "Brief " + _missions.get(missionIndex).name));

        }

        // A tooltip is drawn next to the pointer only for regions that carry one and are under the
        // mouse.
        for (HitRegion r : _hitRegions) {
            if (r.toolTip != null) {
                if (r.isHit(renderer.getMouseX(), renderer.getMouseY())) {
                    g.setColor(Color.black);
                    g.fillRect(renderer.getMouseX() + 10, renderer.getMouseY(), g.getFontMetrics().stringWidth(r.toolTip) + 10, 20);
                    g.setColor(Color.white);
                    g.drawString(r.toolTip, renderer.getMouseX() + 15, renderer.getMouseY() + 13);
                }
            }
        }
        g.dispose();

    }

    /**
     * Draws each label on its own 20-pixel row with an outline circle, and fills the circle when
     * the flag at the same index is set. on must have at least as many entries as strings.
     */
    private void drawOptions(int x, int y, String[] strings, boolean[] on, Graphics2D g) {
        g.setFont(new Font("Courier New", Font.BOLD, 14));
        for (int i = 0; i < strings.length; i++) {
            g.drawOval(x, y + (i * 20) - 10, 10, 10);
            g.drawString(strings[i], x + 15, y + (i * 20));
            if (on[i]) {
                g.fillOval(x + 2, y - 8 + (i * 20), 6, 6);
            }
        }
    }

    /**
     * The total number of faces that passed the filters, which can be larger than the 36 grid
     * slots.
     */
    private int maxFaces;

    @Override
    public void processKeyInput(KeyEvent event) {
        if (event.getKeyCode() == KeyEvent.VK_A) {
            // Opens the dossier for whatever is in the first slot, which is null when nothing
            // matched.
            Window.instance.getGameRenderer().showScreen(new DossierRenderer(faceGrid[0]));
        }
        if (event.getKeyCode() == KeyEvent.VK_S) {
            // Opens the first brief, so _missions must hold at least one entry or get(0) throws.
            Window.instance.getGameRenderer().showScreen(new MissionRenderer(_missions.get(0)));
        }

        if ( event.getKeyCode() == KeyEvent.VK_SPACE ) {
            Window.instance.getGameRenderer().pause();
        }
    }

    /**
     * Every matching face is counted, but only the first 36 are stored. For example, 50 matches
     * fill all 36 slots and set maxFaces to 50, which makes render show the overlay. Clearing the
     * grid first stops faces from an earlier, looser filter from staying on screen.
     */
    public void reevaluateFaces() {
        int totalCount = 0;
        for (int i = 0; i < faceGrid.length; i++) {
            faceGrid[i] = null;
        }
        for (int i = 0; i < GameState.instance.faces.length; i++) {
            if (filterFace(GameState.instance.faces[i])) {
                if (totalCount < faceGrid.length) faceGrid[totalCount] = GameState.instance.faces[i];
                totalCount++;
            }
        }
        maxFaces = totalCount;
        System.out.println(maxFaces);
    }

    /**
     * A face is rejected when any unchecked option covers its value. The ranges split at 70, 80
     * and 90 for weight, at 160, 170 and 180 for height, and at 20, 30 and 40 for age, with the
     * lower bound included. For example, weight 85 is dropped only when the third weight flag is
     * off. With every flag on, every face passes.
     */
    private boolean filterFace(Face face) {
        if (!_selectedFemale && face.gender == Face.GENDER.Female) return false;
        if (!_selectedMale && face.gender == Face.GENDER.Male) return false;

        if (!_selectedHair1 && face.hairColour == Face.HAIR_COLOUR.Black) return false;
        if (!_selectedHair2 && face.hairColour == Face.HAIR_COLOUR.Brown) return false;
        if (!_selectedHair3 && face.hairColour == Face.HAIR_COLOUR.Blonde) return false;
        if (!_selectedHair4 && face.hairColour == Face.HAIR_COLOUR.Green) return false;
        if (!_selectedHair5 && face.hairColour == Face.HAIR_COLOUR.Red) return false;
        if (!_selectedHair6 && face.hairColour == Face.HAIR_COLOUR.Blue) return false;

        if (!_selectedWeight1 && face.weight < 70) return false;
        if (!_selectedWeight2 && face.weight >= 70 && face.weight < 80) return false;
        if (!_selectedWeight3 && face.weight >= 80 && face.weight < 90) return false;
        if (!_selectedWeight4 && face.weight >= 90) return false;

        if (!_selectedHeight1 && face.height < 160) return false;
        if (!_selectedHeight2 && face.height >= 160 && face.height < 170) return false;
        if (!_selectedHeight3 && face.height >= 170 && face.height < 180) return false;
        if (!_selectedHeight4 && face.height >= 180) return false;

        if (!_selectedAge1 && face.age < 20) return false;
        if (!_selectedAge2 && face.age >= 20 && face.age < 30) return false;
        if (!_selectedAge3 && face.age >= 30 && face.age < 40) return false;
        if (!_selectedAge4 && face.age >= 40) return false;

        return true;
    }

    @Override
    public void processMouseClick(MouseEvent event) {
        System.out.println(event.getX() + ", " + event.getY());
        int xo = 82;
        int yo = 78;
        // The grid spans 82 to 466 in both axes; cell = (pos - offset) / 64, for example x 200
        // gives (200 - 82) / 64 = 1. An empty cell opens nothing.
        if (event.getX() > xo && event.getX() < 463 && event.getY() > yo && event.getY() < 460) {
            // Integer division picks the column and row, and slot column * 6 + row matches the
            // layout used in render.
            int xClick = (event.getX() - xo) / 64;
            int yClick = (event.getY() - yo) / 64;
            if (faceGrid[xClick * 6 + yClick] != null)
                Window.instance.getGameRenderer().showScreen(new DossierRenderer(faceGrid[xClick * 6 + yClick]));
        }
        // Only the first region that contains the click is triggered. This runs even after a grid
        // click has opened a dossier.
        for (HitRegion r : _hitRegions) {
            if (r.isHit(event.getX(), event.getY())) {
                r.getFunction().trigger();
                break;
            }
        }
    }

}
