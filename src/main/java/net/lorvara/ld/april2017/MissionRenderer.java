/*
 * Shows one case file as a full-screen panel with the brief's name, its wrapped text, a numbered
 * line for each testimony and a row of suspect faces with names. Digit keys 1 to 7 open the
 * testimony with that number, while any other key or any mouse click returns to the previous
 * screen.
 */
package net.lorvara.ld.april2017;

import java.awt.Color;
import java.awt.Font;
import java.awt.Graphics;
import java.awt.event.KeyEvent;
import java.awt.event.MouseEvent;
import java.awt.image.BufferedImage;

public class MissionRenderer implements GameScreen {

    private MissionBrief brief;

    public MissionRenderer(MissionBrief brief) {
        this.brief = brief;
    }

    @Override
    public void render(BufferedImage buffer, long deltaTime, GameRenderer renderer) {


        // The panel's top-left corner; every other coordinate in render is an offset from x and y.
        int x = 50;
        int y = 50;
        Graphics g = buffer.createGraphics();

        g.setColor(Color.cyan);
        g.fillRect(x, y, 700, 700);

        g.setColor(Color.BLACK);
        g.setFont(new Font("Courier New", Font.BOLD, 18));
        g.drawString("Case file " + brief.name, x + 40, y + 40);

        // The returned value is used as the y below the wrapped brief text, so the interview lines
        // follow the text however many lines it wraps to.
        int textBottom = renderer.drawString(brief.text, x + 40, y + 70, 660, g);

        // Line i goes at textBottom + 20 * (i + 2), so the first interview sits 40 pixels below
        // the text and each later one 20 pixels lower.
        for (int i = 0; i < brief.testimonies.size(); i++ ) {
            g.drawString("( " + (i + 1) + ". Interview with " + brief.testimonies.get(i).getReporter().getName() + " )", x+40, textBottom + 20 * (i + 2));
        }

        g.drawString("Suspects", x+40, y + 400);
        // Suspects are laid out left to right 130 pixels apart, each as a 64-pixel face with the
        // name 70 pixels below the face's top edge.
        for (int i = 0; i < brief.suspects.size(); i++) {
            FaceRenderer.renderFace(brief.suspects.get(i), g, x + 40 + 130 * i, y + 410, 64);
            g.drawString(brief.suspects.get(i).getName(), x + 40 + 130 * i, y + 480);
        }
        g.dispose();
    }

    @Override
    public void processKeyInput(KeyEvent event) {
        // Key n opens testimony n - 1 only when that many testimonies exist, so a digit with no
        // matching testimony does nothing. Every key not listed here, including 8 and 9, goes
        // back.
        if (event.getKeyCode() == KeyEvent.VK_1) {
            // show testimony interviews
            if ( brief.testimonies.size() > 0 )
                Window.instance.getGameRenderer().showScreen(new TestimonyRenderer(brief.testimonies.get(0)));
        } else if (event.getKeyCode() == KeyEvent.VK_2) {
            // show testimony interviews
            if ( brief.testimonies.size() > 1 )
                Window.instance.getGameRenderer().showScreen(new TestimonyRenderer(brief.testimonies.get(1)));
        } else if (event.getKeyCode() == KeyEvent.VK_3) {
            // show testimony interviews
            if ( brief.testimonies.size() > 2 )
                Window.instance.getGameRenderer().showScreen(new TestimonyRenderer(brief.testimonies.get(2)));
        } else if (event.getKeyCode() == KeyEvent.VK_4) {
            // show testimony interviews
            if ( brief.testimonies.size() > 3 )
                Window.instance.getGameRenderer().showScreen(new TestimonyRenderer(brief.testimonies.get(3)));
        } else if (event.getKeyCode() == KeyEvent.VK_5) {
            // show testimony interviews
            if ( brief.testimonies.size() > 4 )
                Window.instance.getGameRenderer().showScreen(new TestimonyRenderer(brief.testimonies.get(4)));
        } else if (event.getKeyCode() == KeyEvent.VK_6) {
            // show testimony interviews
            if ( brief.testimonies.size() > 5 )
                Window.instance.getGameRenderer().showScreen(new TestimonyRenderer(brief.testimonies.get(5)));
        } else if (event.getKeyCode() == KeyEvent.VK_7) {
            // show testimony interviews
            if ( brief.testimonies.size() > 6 )
                Window.instance.getGameRenderer().showScreen(new TestimonyRenderer(brief.testimonies.get(6)));
        } else
            Window.instance.getGameRenderer().goBack();
    }

    @Override
    public void processMouseClick(MouseEvent event) {
        Window.instance.getGameRenderer().goBack();
    }

}
